/*
 * Declares StepDBDao in the step database package, with no members.
 */
package so.ttq.step.db;

public class StepDBDao {
}
