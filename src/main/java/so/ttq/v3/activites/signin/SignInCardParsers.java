/*
 * Array parser that turns each JSON object of a card array into a SignInCardBean, using one shared
 * SignInCardParser for every element.
 */
package so.ttq.v3.activites.signin;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import org.json.JSONObject;

public class SignInCardParsers extends ParseArray<SignInCardBean>{

    SignInCardParser signInCardParser = new SignInCardParser();

    @Override
    protected SignInCardBean parseObject(JSONObject array) {
        return signInCardParser.parse(array);
    }

}
