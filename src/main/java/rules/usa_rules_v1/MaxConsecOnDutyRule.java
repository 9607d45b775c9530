package rules.usa_rules_v1;

import interfaces.IUSADrivingRule;

import models.DriverDetail;

import rules.usa_rules.extensions_v1.USAExtensions;

/**
 * USA 30-minute break after 8 hours of driving, as the v1 extensions check it.
 */
public class MaxConsecOnDutyRule implements IUSADrivingRule {
    @Override
    public boolean areUSADrivingRulesFollowed(DriverDetail oDriverDetail) {
        // True means a violation; uses the v1 extensions, not rules.usa_rules.extensions.
        return USAExtensions.maximumConsecutiveOnDutyHoursRule(oDriverDetail);
    }
}
