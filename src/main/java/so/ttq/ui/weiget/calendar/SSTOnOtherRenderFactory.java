package so.ttq.ui.weiget.calendar;

public interface SSTOnOtherRenderFactory<Other> {
    /**
     * 绘制另一件事物接口
     *
     * @param render 绘图视图
     * @param entry  实体对象
     * @param other  单元格更新前的格式化日期，可能为null
     */
    void onRenderOther(SSTCalendarCellRender render, SSTCalendarCellEntry<Other> entry, String other);
}
