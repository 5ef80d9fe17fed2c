/*
 * Content for message kinds with no dedicated class: toJson returns the raw JSON unchanged, while
 * text() shows a fixed notice asking the user to update the app.
 */
package so.ttq.v3.activites.chat.chating;

class ContentUndefined implements ChatingMsgContent{

    private final String json;

    ContentUndefined(String json) {
        this.json = json;
    }

    public String text() {
        return "这是一条新类型的条目，需要更新到最新版本才能查看。";
    }

    @Override
    public String toJson() {
        return json;
    }
}
