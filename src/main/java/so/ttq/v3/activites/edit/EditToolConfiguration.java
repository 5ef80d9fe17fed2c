/*
 * Declares a class that holds no fields or methods.
 */
package so.ttq.v3.activites.edit;

public class EditToolConfiguration {
}
