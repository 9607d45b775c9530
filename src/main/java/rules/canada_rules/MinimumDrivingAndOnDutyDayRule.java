/*
 * Both interface entry points delegate to the same daily minimum driving and on-duty check, so a
 * driver gets the same result through either interface.
 */
package rules.canada_rules;

import interfaces.ICanadaDrivingRule;
import interfaces.ICanadaOnDutyRule;

import models.DriverDetail;

import rules.canada_rules.extensions.CanadaExtensions;

public class MinimumDrivingAndOnDutyDayRule implements ICanadaDrivingRule, ICanadaOnDutyRule {
    @Override
    public boolean areCanadaDrivingRulesFollowed(DriverDetail oDriverDetail) {
        return CanadaExtensions.minimimumDrivingAndOnDutyInADay(oDriverDetail);
    }

    @Override
    public boolean areCanadaOnDutyRulesFollowed(DriverDetail oDriverDetail) {
        return CanadaExtensions.minimimumDrivingAndOnDutyInADay(oDriverDetail);
    }
}
