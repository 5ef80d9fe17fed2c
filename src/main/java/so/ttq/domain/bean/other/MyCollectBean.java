package so.ttq.domain.bean.other;

/**
 * Plain data holder. fat, calory, protein and carbohydrate are strings while the other nutrients
 * are doubles, so they cannot be used in arithmetic directly.
 */
public class MyCollectBean {
    public int isfage = 1;//查询成功
    public long id; //数据ID
    public long src_id; //来源文章
    public double gl;//血糖生成指数
    public double iodine;//碘
    public double vitamin_e;//维生素e
    public double vitamin_a;//维生素a
    public String title;//题目
    public long src_type;//来源1 文章
    public double vitamin_d;//维生素D
    public double iron;//铁
    public double copper;//铜
    public double phosphor;//磷
    public double kalium;//钾
    public String html_url;//连接地址
    public String title_img;//封面
    public long add_time;//添加时间
    public int health_light;//健康灯
    public double cholesterol;//胆固醇
    public double niacin;//烟酸mg
    public String fat;//脂肪
    public double fiber;//可溶性纤维通用g
    public double natrium;//钠
    public double selenium;//硒
    public double magnesium;//镁
    public String calory;//能量
    public double manganese;//锰
    public double gi;//血糖指数
    public double calcium;//钙
    public double lactoflavin;//核黄素mg
    public String summary;//摘要
    public String protein;//蛋白质g
    public String carbohydrate;//碳水化合物
    public double zinc;//锌
    public double thiamine;//硫胺素mg
    public double carotene;//胡萝卜素ugRE
}
