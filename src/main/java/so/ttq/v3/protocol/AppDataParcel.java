/*
 * Wraps the raw text of a server response and reads its standard fields on demand: the result
 * code, message, the data payload as a string, JSON array or object, paging counts and an
 * offline_activity object. The package-only Builder takes the source text and returns the private
 * implementation, which re-parses the source for a read unless a cached code, message or data
 * string exists. Most parse failures are printed and turned into null, Integer.MIN_VALUE or the
 * field default instead of being thrown.
 */
package so.ttq.v3.protocol;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.v3.parser.BasisJsonObjectParser;

public interface AppDataParcel extends Protocol.DataParcel<String> {


    int retCode();

    String message();

    boolean isSucceed();

    int total_unread_num();

    int total_page();

    int pageIndex();

    String getDataString();

    JSONArray getDataJSONArray();

    JSONObject getDataJSONObject();

    JSONObject getDataArrayFastJSONObject();
    JSONObject getOfflineActivityJSONObject();

    class Builder {
        String source;

        Builder setSource(String source) {
            this.source = source;
            return this;
        }


        /**
         * Called after setSource; the constructor reads the code and message at once.
         */
        AppDataParcel build() {
            return new AppDataParcel.Builder.InnerImp(source);
        }


        private static class InnerImp implements AppDataParcel {

            /**
             * Integer.MIN_VALUE marks the code as not yet read; if the response has no retCode the
             * parser returns this same value, so the source is parsed again on each call.
             */
            private int code = Integer.MIN_VALUE;
            /**
             * null means not yet read; a response without msg stays null and is read again on
             * every call.
             */
            private String message;
            private String data;
            private int total_unread_num;
            private int total_page;
            private int pageIndex;

            private final String mSource;

            InnerImp(String source) {
                mSource = source;
                // Reads code and message eagerly so later calls are answered from the cache.
                retCode();
                message();
            }

            @Override
            public int retCode() {
                try {
                    if (Integer.MIN_VALUE == code) {
                        JSONObject jSONObject = new JSONObject(mSource);
                        code = BasisJsonObjectParser.parseInt(jSONObject, "retCode", Integer.MIN_VALUE);
                    }
                    return code;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return Integer.MIN_VALUE;
            }

            @Override
            public String message() {
                try {
                    if (null == message) {
                        JSONObject jSONObject = new JSONObject(mSource);
                        message = BasisJsonObjectParser.parseString(jSONObject, "msg", null);
                    }
                    return message;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public String getDataString() {
                try {
                    // The data field is read as a string and cached; the array and object getters
                    // below parse this string again on each call.
                    if (null == data) {
                        JSONObject jSONObject = new JSONObject(mSource);
                        data = BasisJsonObjectParser.parseString(jSONObject, "data", null);
                    }
                    return data;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public JSONArray getDataJSONArray() {
                try {
                    String dataStr = getDataString();
                    if (null == dataStr) {
                        return null;
                    }
                    return new JSONArray(dataStr);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public JSONObject getDataJSONObject() {
                try {
                    String dataStr = getDataString();
                    if (null == dataStr) {
                        return null;
                    }
                    return new JSONObject(dataStr);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public JSONObject getDataArrayFastJSONObject() {
                try {
                    // Any failure, such as no data, a payload that is not an array, or an empty
                    // array, ends in null through the catch.
                    return getDataJSONArray().getJSONObject(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
            @Override
            public JSONObject getOfflineActivityJSONObject() {
                try {
                    // Parses the whole source, not the data field, and reads offline_activity from
                    // the top level.
                    return BasisJsonObjectParser.parseJSONObject(new JSONObject(mSource), "offline_activity");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public int total_unread_num() {
                JSONObject jSONObject = null;
                try {
                    jSONObject = new JSONObject(mSource);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Unlike code and message, the paging fields are parsed afresh on each call; the
                // field only keeps the last result, and 0 is the default when absent.
                return total_unread_num = BasisJsonObjectParser.parseInt(jSONObject, "total_unread_num", 0);
            }

            @Override
            public boolean isSucceed() {
                // A retCode of exactly 1 means success; a missing or unreadable code
                // (Integer.MIN_VALUE) counts as failure.
                return 1 == retCode();
            }

            @Override
            public int total_page() {
                JSONObject jSONObject = null;
                try {
                    jSONObject = new JSONObject(mSource);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return total_page = BasisJsonObjectParser.parseInt(jSONObject, "total_page", 0);
            }

            @Override
            public int pageIndex() {
                JSONObject jSONObject = null;
                try {
                    jSONObject = new JSONObject(mSource);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return pageIndex = BasisJsonObjectParser.parseInt(jSONObject, "pageIndex", 0);
            }

            @Override
            public String dataSource() {
                return mSource;
            }
        }
    }
}
