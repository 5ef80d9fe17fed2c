package cn.pelnovia.talnelor.t.tools.http.base;

import cn.pelnovia.talnelor.t.tools.http.Head;

/**
 * A request head of one key and one value. Two heads are equal when both key and value are, so a
 * request keeps several Cookie heads but drops an exact repeat.
 */
public abstract class BaseHead implements Head {
    protected String key;
    protected String value;

    protected BaseHead(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public String key() {
        return key;
    }

    @Override
    public String vlaue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Head)) {
            return false;
        }
        Head head = (Head) o;
        return equals(key, head.key()) && equals(value, head.vlaue());
    }

    @Override
    public int hashCode() {
        return (key == null ? 0 : key.hashCode()) * 31 + (value == null ? 0 : value.hashCode());
    }

    private static boolean equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
