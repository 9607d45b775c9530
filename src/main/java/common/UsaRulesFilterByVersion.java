/*
 * Picks, from an integer rule version, which implementation of each USA hours-of-service step to
 * use. Two methods fill lists supplied by the caller with rule objects. The others pass the
 * driver's data to one of two implementations of the same calculation and return the result, or,
 * for the sleeper-berth time, leave it on the DriverDetail. Versions 0 to 3 each pick a fixed mix.
 * Other versions get the version-0 choice, except in the rule lists, where they get only the
 * cycles rule. All methods are static and keep no state.
 */
package common;

import interfaces.IUSADrivingRule;
import interfaces.IUSAOnDutyRule;

import java.util.List;

import models.DriverDetail;
import models.DriverLog;
import models.RulesResponseObject;

import rules.usa_rules.MaxConsecOnDutyRule;
import rules.usa_rules.USACyclesDrivingRule;

public class UsaRulesFilterByVersion {

	/**
	 * Appends to the caller's list rather than replacing it, so calling twice on one list adds
	 * every rule twice. The cycles rule goes in for every version. Versions 0 to 3 then add one
	 * consecutive on-duty rule, one max-driving rule and one split-sleeper rule, and any other
	 * version adds nothing more.
	 */
	public static void AddDrivingRulesInList(List<IUSADrivingRule> _USADrivingRules, int ruleVersion) {
		_USADrivingRules.add(new USACyclesDrivingRule());
		// Version 0 takes all three rules from rules.usa_rules and version 1 takes all three from
		// rules.usa_rules_v1. Version 2 takes only the consecutive on-duty rule from v1, and
		// version 3 takes everything except that rule from v1.
		if(ruleVersion== 0)
		{
			_USADrivingRules.add(new rules.usa_rules.MaxConsecOnDutyRule());
			_USADrivingRules.add(new rules.usa_rules.MaxUSADrivingOnDutyRule());
			_USADrivingRules.add(new rules.usa_rules.USASplitSleeperBerthRule());
		} else if(ruleVersion==1)
		{	_USADrivingRules.add(new rules.usa_rules_v1.MaxConsecOnDutyRule());
			_USADrivingRules.add(new rules.usa_rules_v1.MaxUSADrivingOnDutyRule());
			_USADrivingRules.add(new rules.usa_rules_v1.USASplitSleeperBerthRule());
		}
		else if(ruleVersion==2)
		{	_USADrivingRules.add(new rules.usa_rules_v1.MaxConsecOnDutyRule());
			// Version 2 adds the split-sleeper rule before the max-driving rule, the reverse of
			// versions 0, 1 and 3, so the list order differs by version.
			_USADrivingRules.add(new rules.usa_rules.USASplitSleeperBerthRule());
			_USADrivingRules.add(new rules.usa_rules.MaxUSADrivingOnDutyRule());
			
		}
		else if(ruleVersion==3)
		{	_USADrivingRules.add(new rules.usa_rules.MaxConsecOnDutyRule());
			_USADrivingRules.add(new rules.usa_rules_v1.MaxUSADrivingOnDutyRule());
			_USADrivingRules.add(new rules.usa_rules_v1.USASplitSleeperBerthRule());
			
		}

	}

	/**
	 * Adds the same cycles rule class used for driving, so that class must implement
	 * IUSAOnDutyRule too. Only versions 0 and 2 add the base max on-duty and split-sleeper rules.
	 * Versions 1, 3 and any other value leave just the cycles rule in the list.
	 */
	public static void AddOnDutyRulesInList(List<IUSAOnDutyRule> _USAOnDutyRules, int ruleVersion) {
		_USAOnDutyRules.add(new USACyclesDrivingRule());
		if(ruleVersion== 0)
		{
			_USAOnDutyRules.add(new rules.usa_rules.MaxUSAOnDutyRule());
			_USAOnDutyRules.add(new rules.usa_rules.USASplitSleeperBerthRule());
		}
		 else if(ruleVersion==1)
		{
			// version 1 adds no further on-duty rules
		} 
		else if(ruleVersion==2)
		{
			_USAOnDutyRules.add(new rules.usa_rules.MaxUSAOnDutyRule());
			_USAOnDutyRules.add(new rules.usa_rules.USASplitSleeperBerthRule());
			}

	}

	/**
	 * Versions 1 and 2 use the _v1 break calculation, while versions 0, 3 and any other value use
	 * the base one.
	 */
	public static RulesResponseObject GetRemainingBreakTime(DriverDetail oDriverDetail, int ruleVersion) {
		if(ruleVersion== 0)
		{
			return rules.usa_rules.extensions.USAExtensions.remainingBreakMinInUSACycle(oDriverDetail);
    	} else if(ruleVersion==1)
		{
    		return rules.usa_rules.extensions_v1.USAExtensions.remainingBreakMinInUSACycle(oDriverDetail);
		}
    	else if(ruleVersion==2)
		{
    		return rules.usa_rules.extensions_v1.USAExtensions.remainingBreakMinInUSACycle(oDriverDetail);
		}
    	else if(ruleVersion==3)
		{
    		return rules.usa_rules.extensions.USAExtensions.remainingBreakMinInUSACycle(oDriverDetail);
		}
		return rules.usa_rules.extensions.USAExtensions.remainingBreakMinInUSACycle(oDriverDetail);
	}
	
	/**
	 * Reads the version from the DriverDetail instead of taking it as a parameter, and returns
	 * nothing, so its result can only be left on oDriverDetail. Every branch uses the imported
	 * base MaxConsecOnDutyRule and only the method changes: versions 1 and 2 call
	 * getUsedAndRemainingTimeSBV1, and all others call getUsedAndRemainingTimeSB.
	 */
	public static void GetUsedAndRemainingTimeSB (DriverDetail oDriverDetail) {
						
			int ruleVersion = oDriverDetail.getRuleVersion();
			
			if(ruleVersion== 0)
			{
				new MaxConsecOnDutyRule().getUsedAndRemainingTimeSB(oDriverDetail);
			} else if(ruleVersion==1)
			{	
				new MaxConsecOnDutyRule().getUsedAndRemainingTimeSBV1(oDriverDetail);
				
			}
			else if(ruleVersion==2)
			{	
				new MaxConsecOnDutyRule().getUsedAndRemainingTimeSBV1(oDriverDetail);
				
			}
			else if(ruleVersion==3)
			{	
				
				new MaxConsecOnDutyRule().getUsedAndRemainingTimeSB(oDriverDetail);
			} else {
				new MaxConsecOnDutyRule().getUsedAndRemainingTimeSB(oDriverDetail);	
			}
	}
	
	/**
	 * Versions 1 and 3 use the _v1 calculation, the only one that receives isShortHaul. Versions
	 * 0, 2 and any other value use CalculateShiftLogMinutes and ignore that flag. This pairing
	 * differs from GetRemainingBreakTime, where v1 goes with versions 1 and 2.
	 */
	public static DailyShiftMinutes CalculateUsaLeftMinutes(List<DriverLog> logList, int offDutyNotInSleeperBerth, int offDutyInSleeperBerth, int onDutyDriving, int onDutyNotDriving, boolean is16HourExceptionEnabled, boolean isShortHaul, int ruleVersion) {
		if(ruleVersion== 0)
		{
			return CalculateShiftLogMinutes.calculateUSALeftMinutes(logList, offDutyNotInSleeperBerth, offDutyInSleeperBerth, onDutyDriving, onDutyNotDriving, is16HourExceptionEnabled);
    	} else if(ruleVersion==1)
		{
    		return rules.usa_rules.extensions_v1.USAExtensions.calculateUSALeftMinutes(logList, offDutyNotInSleeperBerth, offDutyInSleeperBerth, onDutyDriving, onDutyNotDriving, is16HourExceptionEnabled, isShortHaul);
		}
    	else if(ruleVersion==2)
		{
    		return CalculateShiftLogMinutes.calculateUSALeftMinutes(logList, offDutyNotInSleeperBerth, offDutyInSleeperBerth, onDutyDriving, onDutyNotDriving, is16HourExceptionEnabled);
		}
    	else if(ruleVersion==3)
		{
    		return rules.usa_rules.extensions_v1.USAExtensions.calculateUSALeftMinutes(logList, offDutyNotInSleeperBerth, offDutyInSleeperBerth, onDutyDriving, onDutyNotDriving, is16HourExceptionEnabled, isShortHaul);
		}
		else{
		
		return CalculateShiftLogMinutes.calculateUSALeftMinutes(logList, offDutyNotInSleeperBerth, offDutyInSleeperBerth, onDutyDriving, onDutyNotDriving, is16HourExceptionEnabled);
		}
	}


	/**
	 * The list must not be empty, because get(0) is read without a check and throws
	 * IndexOutOfBoundsException on an empty list. Sorting runs first, so the cycle id comes from
	 * whichever record sortRecords puts first.
	 */
	public static List<DriverLog> ConsolidateDriverLog(List<DriverLog> logList, int ruleVersion)
	{
		GenericMethods.sortRecords(logList);
		
		// Every branch below assigns this variable, so this initial null is never what gets
		// returned.
		List<DriverLog> consolidatedLog = null;
		
		// cycles 3 and 4 are the USA cycles; everything else is consolidated as Canada
		if(logList.get(0).getCurrentCyleId() == 3 || logList.get(0).getCurrentCyleId() == 4)
		{
		// In the USA branch, versions 1 and 3 use the seven-by-three consolidation, and versions
		// 0, 2 and any other value use the general one with true.
		if(ruleVersion== 0)
		{
			consolidatedLog = ConsolidatedDriverLog.consolidatedDriverLogList(logList, true);
    	} else if(ruleVersion==1)
		{
    		consolidatedLog = ConsolidatedDriverLog.consolidatedDriverLogListSevenByThree(logList);
		}
    	else if(ruleVersion==2)
		{
    		consolidatedLog = ConsolidatedDriverLog.consolidatedDriverLogList(logList, true);
		}
    	else if(ruleVersion==3)
		{
    		consolidatedLog = ConsolidatedDriverLog.consolidatedDriverLogListSevenByThree(logList);
		}
    	else {
    		consolidatedLog = ConsolidatedDriverLog.consolidatedDriverLogList(logList, true);
    	}
		}
		else
		{
			// The Canada path ignores ruleVersion entirely.
			consolidatedLog = ConsolidatedDriverLog.consolidatedCanadaDriverLogList(logList, true);
		}
		
		return consolidatedLog;
		
	}

}
