package rules.usa_rules;

import interfaces.IUSADrivingRule;
import interfaces.IUSAOnDutyRule;

import models.DriverDetail;

import rules.usa_rules.extensions.USAExtensions;

/**
 * Picks the USA cycle check by cycle id, for driving and on duty alike: 3 is the 7-day rule and
 * 4 the 8-day rule.
 */
public class USACyclesDrivingRule implements IUSADrivingRule, IUSAOnDutyRule {
    @Override
    public boolean areUSADrivingRulesFollowed(DriverDetail oDriverDetail) {
        // Canadian ids 1 and 2 fall to the fallback below and report no violation here.
        if(oDriverDetail.getEldCyclesId() == 3) {
            return USAExtensions.usa7daysWorkingRule(oDriverDetail);
        } else if(oDriverDetail.getEldCyclesId() == 4) {
            return USAExtensions.usa8daysWorkingRule(oDriverDetail);
        }

        // Any other cycle id yields false, meaning no violation is reported.
        return false;
    }

    @Override
    public boolean areUSAOnDutyRulesFollowed(DriverDetail oDriverDetail) {
        // Delegates to the driving check, so both rule sets report the same cycle result.
        return areUSADrivingRulesFollowed(oDriverDetail);
    }
}
