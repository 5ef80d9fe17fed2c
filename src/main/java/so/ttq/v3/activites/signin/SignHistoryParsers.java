/*
 * Array parser that turns each JSON object of a history array into a SignHistoryBean, using one
 * shared SignHistoryPaeser for every element.
 */
package so.ttq.v3.activites.signin;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import org.json.JSONObject;

public class SignHistoryParsers extends ParseArray<SignHistoryBean>{

    SignHistoryPaeser signHistoryPaeser = new SignHistoryPaeser();

    @Override
    protected SignHistoryBean parseObject(JSONObject array) {
        return signHistoryPaeser.parse(array);
    }

}
