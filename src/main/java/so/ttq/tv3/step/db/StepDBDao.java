/*
 * Declares no members; step table access is done in StepDaoImp.
 */
package so.ttq.tv3.step.db;

public class StepDBDao {
}
