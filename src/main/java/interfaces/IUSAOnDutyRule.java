package interfaces;

import models.DriverDetail;

/**
 * USA on-duty rule check.
 */
public interface IUSAOnDutyRule {
	/**
	 * Returns true when the rule finds a violation.
	 */
	boolean areUSAOnDutyRulesFollowed(DriverDetail oDriverDetail);

}
