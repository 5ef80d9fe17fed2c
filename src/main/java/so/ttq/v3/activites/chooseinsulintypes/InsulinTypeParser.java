/*
 * Parses one insulin-type JSON object into a holder whose rinse() later copies the four values
 * into a new InsulinTypeBean, so parsing and bean construction happen in separate steps.
 */
package so.ttq.v3.activites.chooseinsulintypes;

import cn.pelnovia.talnelor.android.libs.json.v1.JsonObjectParser;

import so.ttq.v3.domain.Rinseable;

class InsulinTypeParser extends JsonObjectParser<Rinseable<InsulinTypeBean>> {

	@Override
	protected Rinseable<InsulinTypeBean> performParse() {
		InsulinTypeDataSource t = new InsulinTypeDataSource();
		
		t.id = this.getInt("id");
		t.order_by = this.getInt("order_by");
		t.type = this.getInt("type"); 
		t.title = this.getString("title");
		
		return t;
	}
	
	private static class InsulinTypeDataSource implements Rinseable<InsulinTypeBean> {
		private int id;
		private int order_by;
		private int type; 
		private String title;
		
		@Override
		public InsulinTypeBean rinse() {
			final InsulinTypeBean t = new InsulinTypeBean();

			t.id = this.id;
			// The JSON key order_by ends up in the bean's sortId; the other three fields keep
			// their names.
			t.sortId = this.order_by;
			t.type = this.type; 
			t.title = this.title;		
			
			return t;
		}
		
	}

}
