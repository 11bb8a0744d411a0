/*
 * Two-valued response with the constants DA and NU.
 */
package unnamed;

public enum YesNoResponse {
	DA, NU
}
