/*
 * Routes the IUSAShortHaulRule check to USAExtensions.check16hrsShortHaulExceptionEligibility and
 * returns its answer unchanged; here true means eligible, not a violation.
 */
package rules.usa_rules;

import interfaces.IUSAShortHaulRule;

import models.DriverDetail;

import rules.usa_rules.extensions.USAExtensions;

/**
 * USA 16-hour short-haul exception eligibility.
 */
public class ShortHaulExceptionRule implements IUSAShortHaulRule {
    @Override
    public boolean is16HoursShortHaulEligibilityMet(DriverDetail oDriverDetail) {
        return USAExtensions.check16hrsShortHaulExceptionEligibility(oDriverDetail);
    }
}
