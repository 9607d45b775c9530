/*
 * Chooses the on-duty cycle check from the driver's ELD cycle id and returns that check's result.
 */
package rules.canada_rules;

import interfaces.ICanadaOnDutyRule;

import models.DriverDetail;

import rules.canada_rules.extensions.CanadaExtensions;

public class CanadaCyclesOnDutyRule implements ICanadaOnDutyRule {
    @Override
    public boolean areCanadaOnDutyRulesFollowed(DriverDetail oDriverDetail) {
        if(oDriverDetail.getEldCyclesId() == 1) {
            return CanadaExtensions.minimum24HoursOffDutyIn14DaysRule(oDriverDetail);
        } else if(oDriverDetail.getEldCyclesId() == 2) {
            return CanadaExtensions.take24HoursOffDutyWithin70HoursAndCalculateHours(oDriverDetail);
        }

        // Any cycle id other than 1 or 2 gets false, and no check runs.
        return false;
    }
}
