/*
 * Checks the on-duty limit through both interfaces. Both methods have the same body: a single
 * driver's logs are consolidated, sorted and passed to the southern or northern on-duty check,
 * chosen by the north-area flag. Team drivers go to the team on-duty check, which gets only the
 * driver detail.
 */
package rules.canada_rules;

import common.ConsolidatedDriverLog;
import common.GenericMethods;

import interfaces.ICanadaDrivingRule;
import interfaces.ICanadaOnDutyRule;

import java.util.List;

import models.DriverDetail;
import models.DriverLog;

import rules.canada_rules.extensions.CanadaExtensions;

public class MaximumCanadaOnDutyRule implements ICanadaOnDutyRule,  ICanadaDrivingRule {
    @Override
    public boolean areCanadaOnDutyRulesFollowed(DriverDetail oDriverDetail) {
        if(oDriverDetail.isSingleDriver()) {
            // A single driver with a null or empty log list gets false.
            if(oDriverDetail.getoDriverLogDetail() != null && oDriverDetail.getoDriverLogDetail().size() > 0) {
                List<DriverLog> logList = ConsolidatedDriverLog.consolidatedCanadaDriverLogList(oDriverDetail.getoDriverLogDetail(), true);
                GenericMethods.sortRecords(logList);
                // Consolidation and sorting come before the check, which is given the sorted list
                // alongside the driver detail.
                return !oDriverDetail.isNorthArea() ? CanadaExtensions.singleDriverCanadaOnDutyRule(oDriverDetail, logList) :
                        CanadaExtensions.singleDriverCanadaOnDutyRuleNorth(oDriverDetail, logList);
            }
            return false;
        }
        return CanadaExtensions.teamDriverCanadaOnDutyRule(oDriverDetail);
    }

    @Override
    public boolean areCanadaDrivingRulesFollowed(DriverDetail oDriverDetail) {
        // Runs the same on-duty checks as the method above, not a driving-specific check.
        if(oDriverDetail.isSingleDriver()) {
            if(oDriverDetail.getoDriverLogDetail() != null && oDriverDetail.getoDriverLogDetail().size() > 0) {
                List<DriverLog> logList = ConsolidatedDriverLog.consolidatedCanadaDriverLogList(oDriverDetail.getoDriverLogDetail(), true);
                GenericMethods.sortRecords(logList);
                return !oDriverDetail.isNorthArea() ? CanadaExtensions.singleDriverCanadaOnDutyRule(oDriverDetail, logList) :
                        CanadaExtensions.singleDriverCanadaOnDutyRuleNorth(oDriverDetail, logList);
            }
            return false;
        }
        return CanadaExtensions.teamDriverCanadaOnDutyRule(oDriverDetail);
    }
}
