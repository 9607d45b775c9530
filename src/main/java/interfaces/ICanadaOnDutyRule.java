package interfaces;

import models.DriverDetail;

/**
 * Canada on-duty rule check.
 */
public interface ICanadaOnDutyRule {
	/**
	 * Returns true when the rule finds a violation.
	 */
	boolean areCanadaOnDutyRulesFollowed(DriverDetail oDriverDetail);

}
