/*
 * Reads the nickname and memo of a motto JSON object into a holder whose rinse() builds a
 * MottoBean. nickname becomes name and memo becomes content.
 */
package so.ttq.v3.activites.signin;

import cn.pelnovia.talnelor.android.libs.json.v1.JsonObjectParser;

import so.ttq.v3.domain.Rinseable;

public class MottoDataSourceParser extends JsonObjectParser<Rinseable<MottoBean>> {

	@Override
	protected Rinseable<MottoBean> performParse() {
		MottoDataSource d = new MottoDataSource();
		d.nickname = this.getString("nickname");
		d.memo = this.getString("memo");
		return d;
	}
	
	private static class MottoDataSource implements Rinseable<MottoBean>{

		private String nickname;
		private String memo;
		
		@Override
		public MottoBean rinse() {
			MottoBean b = new MottoBean();
			b.content = this.memo;
			b.name = this.nickname;
			return b;
		}
		
	}

}
