/*
 * Declares one operation that builds a break-time rules response from a driver's detail.
 */
package interfaces;

import models.DriverDetail;
import models.RulesResponseObject;

public interface IBreakTimeRule {
	RulesResponseObject remainingBreakMinInUSACycle(DriverDetail oDriverDetail);
	
}
