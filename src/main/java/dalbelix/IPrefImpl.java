/*
 * Declares typed access to preferences addressed by string keys: setters for int, boolean, float,
 * long and String values, getters that each take a default value, plus a key check and removal.
 */
package dalbelix;

interface IPrefImpl {

	void setPrefInt(final String key,final int value);

	void setPrefBoolean(final String key, final boolean value);

	void setPrefFloat(final String key, final float value);

	void setPrefLong(final String key, final long value);

	void setPrefString(String key, String value);


	int getPrefInt(final String key, final int defValue);

	boolean getPrefBoolean(final String key, final boolean defValue);

	long getPrefLong(final String key, final long defValue);

	float getPrefFloat(final String key, final float defValue);

	String getPrefString(String key, String defValue);

	boolean hasKey(String key);

	void removePreference(final String key);

}
