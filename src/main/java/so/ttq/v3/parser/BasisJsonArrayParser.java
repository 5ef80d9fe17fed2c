package so.ttq.v3.parser;

import cn.pelnovia.talnelor.android.libs.json.v1.JsonArrayParser;

/**
 * Web请求JSON参数解析器.
 */
public abstract class BasisJsonArrayParser<Result> extends JsonArrayParser<Result> {
}
