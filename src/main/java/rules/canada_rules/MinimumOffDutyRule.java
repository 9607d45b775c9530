package rules.canada_rules;

import interfaces.ICanadaDrivingRule;
import interfaces.ICanadaOnDutyRule;

import models.DriverDetail;

import rules.canada_rules.extensions.CanadaExtensions;

/**
 * Both entry points run the same minimum and consecutive off-duty check, which also stores the
 * day-wise off-duty minutes on the driver detail.
 */
public class MinimumOffDutyRule implements ICanadaDrivingRule, ICanadaOnDutyRule {
    @Override
    public boolean areCanadaDrivingRulesFollowed(DriverDetail oDriverDetail) {
        // True means a violation, despite the method name.
        return CanadaExtensions.minimumOffDutyNConsecOffDutyHoursCanadaRule(oDriverDetail);
    }

    @Override
    public boolean areCanadaOnDutyRulesFollowed(DriverDetail oDriverDetail) {
        // Identical to the driving entry point; change both together.
        return CanadaExtensions.minimumOffDutyNConsecOffDutyHoursCanadaRule(oDriverDetail);
    }
}
