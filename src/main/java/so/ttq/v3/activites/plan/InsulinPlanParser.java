package so.ttq.v3.activites.plan;

/**
 * 该类为治疗计划界面的数据解析器
 */
class InsulinPlanParser {

	/**
	 * 该类为治疗计划的数据源
	 */
	private static class InsulinPlanDataSource {
	}

}
