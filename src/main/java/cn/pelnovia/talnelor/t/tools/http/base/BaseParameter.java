/*
 * Parameter base that validates in the constructor. The key must be non-null and not blank after
 * trimming, and the subclass's checkValue must accept the value; otherwise
 * IllegalArgumentException is thrown.
 */
package cn.pelnovia.talnelor.t.tools.http.base;

import cn.pelnovia.talnelor.t.tools.http.Parameter;

public abstract class BaseParameter<Value> implements Parameter<Value> {
	protected String key;
	protected Value value;

	protected BaseParameter(String key, Value value) {
		if (key == null || "".equals(key.trim()))
			throw new IllegalArgumentException("key is error");
		if (!checkValue(value))
			throw new IllegalArgumentException("check value error");
		this.key = key;
		this.value = value;
	}

	/**
	 * Runs from the constructor before subclass fields are set, so it must rely only on its
	 * argument.
	 */
	protected abstract boolean checkValue(Value value);

	@Override
	public String key() {
		return this.key;
	}

	@Override
	public Value value() {
		return this.value;
	}

}
