/*
 * Both interface entry points delegate to the same ten-hour off-duty completion check, so a driver
 * gets the same result through either interface.
 */
package rules.canada_rules;

import interfaces.ICanadaDrivingRule;
import interfaces.ICanadaOnDutyRule;

import models.DriverDetail;

import rules.canada_rules.extensions.CanadaExtensions;

public class MinimumSecondOffDutyRule implements ICanadaDrivingRule, ICanadaOnDutyRule {
    @Override
    public boolean areCanadaDrivingRulesFollowed(DriverDetail oDriverDetail) {
        return CanadaExtensions.IsDriverCompleted10HrsOffDuty(oDriverDetail);
    }

    @Override
    public boolean areCanadaOnDutyRulesFollowed(DriverDetail oDriverDetail) {
        return CanadaExtensions.IsDriverCompleted10HrsOffDuty(oDriverDetail);
    }
}
