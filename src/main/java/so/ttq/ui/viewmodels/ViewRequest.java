package so.ttq.ui.viewmodels;

/**
 * 页面交给 ViewModel 的一次请求及其数据 (如要识别的图片文件)
 *
 * @param <Data> 请求数据的类型
 */
public class ViewRequest<Data> {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }
}
