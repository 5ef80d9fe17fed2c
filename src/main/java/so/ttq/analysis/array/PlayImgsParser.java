/*
 * Builds the home banner PlayImgBean list from a JSON array, with one final PlayImgParser
 * converting each element object.
 */
package so.ttq.analysis.array;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import org.json.JSONObject;

import so.ttq.analysis.obj.PlayImgParser;
import so.ttq.domain.bean.PlayImgBean;

/**
 * 首页banner解析
 */
public class PlayImgsParser extends ParseArray<PlayImgBean> {

    private final PlayImgParser playImgParser = new PlayImgParser();

    @Override
    protected PlayImgBean parseObject(JSONObject obj) {

        return playImgParser.parse(obj);
    }
}
