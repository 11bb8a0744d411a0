/*
 * Two-valued answer with the constants DA and NU.
 */
package unnamed;

public enum YesNoAnswer {
	DA, NU
}
