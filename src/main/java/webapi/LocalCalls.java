/*
 * Evaluates hours-of-service rule sets against a driver's logs and packs the outcome into a
 * RulesResponseObject, with one entry point per question: Canada or USA driving and on-duty
 * checks, short-haul eligibility, cycle, daily, break, sleeper and deferral figures, plus a few
 * boolean helpers. Most entry points first pass the DriverDetail through AppendDriverLog, then let
 * rule objects or static calculators write their results into that DriverDetail, and finally copy
 * the figures they need into the response. For an old record that breaks a rule, the rule-check
 * methods shorten the first sorted log one minute at a time to find how long it could have run
 * before the violation. Notification and violation texts are looked up by type number, and for
 * notifications also by category, in the lists returned by the message reader singletons. One
 * response object is kept per instance and reused, so values set by an earlier call stay unless a
 * later call overwrites them or replaces the object.
 */
package webapi;

import common.CalculateShiftLogMinutes;
import common.GenericMethods;
import common.NotificationMessagesReader;
import common.UsaRulesFilterByVersion;
import common.ViolationMessagesReader;

import interfaces.ICanadaDrivingRule;
import interfaces.ICanadaOnDutyRule;
import interfaces.IUSADrivingRule;
import interfaces.IUSAOnDutyRule;
import interfaces.IUSAShortHaulRule;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import models.DriverDetail;
import models.DriverLog;
import models.NotificationMessages;
import models.RulesResponseObject;

import org.json.JSONArray;

import rules.canada_rules.CanadaCyclesDrivingRule;
import rules.canada_rules.CanadaCyclesOnDutyRule;
import rules.canada_rules.CanadaDeferralRule;
import rules.canada_rules.MaximumCanadaDrivingRule;
import rules.canada_rules.MaximumCanadaOnDutyRule;
import rules.canada_rules.MaximumCanadaShiftRule;
import rules.canada_rules.MinimumDrivingAndOnDutyDayRule;
import rules.canada_rules.MinimumOffDutyRule;
import rules.canada_rules.extensions.CanadaExtensions;
import rules.usa_rules.ShortHaulExceptionRule;
import rules.usa_rules.extensions.USAExtensions;

/**
 * Entry-point class whose methods all work on the single response field. A new instance per
 * request keeps results from mixing between calls.
 */
public class LocalCalls 
{
	/**
	 * Shared result object that every method fills and returns. usaBreakRemainingHours and the two
	 * deferral methods replace it, so later calls on the same instance write into the replacing
	 * object.
	 */
	RulesResponseObject oReturnObj = null;
	
	public LocalCalls()
	{
		oReturnObj = new RulesResponseObject();
	}
	 
	/**
	 * This method verify the CANADA driving rules 
	 * @param oDriverDetail DriverDetail layer object
	 * @return RulesResponseObject
	 */
	public RulesResponseObject canadaDrivingRules(DriverDetail oDriverDetail)
	{
	  // Null input skips all work and falls through to the failure response at the end of the
	  // method.
	  if(oDriverDetail != null)
	  {
		  // May add a custom record to the DriverDetail's own log list before any rule runs, so
		  // the rules see that record too.
		  AppendDriverLog(oDriverDetail);
		  // The on-duty counterpart sets this flag to false. It is set before the rules run so
		  // that they see it.
		  oDriverDetail.setDriving(true);
		  int preDefinedInterval = 1;
		  int totalMinutesForSegment = 0;
		  boolean IsViolation = false;
		  List<NotificationMessages> notificationTypeArray = new ArrayList<>();
		  // Old records take the minute-search path. Other records take the path that turns on
		  // cycle calculation and collects notifications per rule.
		  if(oDriverDetail.isOldRecord())
		  {
			  List<DriverLog> oDriverLogDetails   = new ArrayList<>();
			  // The local list holds the same DriverLog objects as the DriverDetail, so sorting it
			  // leaves the DriverDetail's order alone, while edits to oDriverLog below are visible
			  // to the rules through oDriverDetail.
			  oDriverLogDetails.addAll(oDriverDetail.getoDriverLogDetail());
			  GenericMethods.sortRecords(oDriverLogDetails);
			  // The log that the sort places first is the one later shortened. An empty list would
			  // fail here, although AppendDriverLog has already run on the list.
			  DriverLog oDriverLog = oDriverLogDetails.get(0);
			  // The cast drops any fraction, so 90.7 minutes gives a segment of 90.
			  totalMinutesForSegment = (int) oDriverLog.getTotalMinutes();
			  List<ICanadaDrivingRule> _CanadaDrivingrules = new ArrayList<>();
			  _CanadaDrivingrules.add(new MinimumDrivingAndOnDutyDayRule());
			  _CanadaDrivingrules.add(new MaximumCanadaDrivingRule());
			  _CanadaDrivingrules.add(new MaximumCanadaOnDutyRule());
			  _CanadaDrivingrules.add(new MinimumOffDutyRule());
			  _CanadaDrivingrules.add(new MaximumCanadaShiftRule());
			  _CanadaDrivingrules.add(new CanadaCyclesDrivingRule());
			  _CanadaDrivingrules.add(new CanadaDeferralRule());
			  
			  // IsViolation keeps only the last rule's return value. Earlier rules affect the
			  // result only through the violation notification types they leave in oDriverDetail.
			  for(ICanadaDrivingRule rule : _CanadaDrivingrules )
			  {
				  IsViolation = rule.areCanadaDrivingRulesFollowed(oDriverDetail);
			  }
			  
			  // Any recorded violation type forces the flag to true, whatever the last rule
			  // returned.
			  if(oDriverDetail.getViolationNotificationType().isEmpty())
			  {
				  oReturnObj.setViolation(IsViolation);
			  }
			  else
			  {
				  IsViolation = true;
				  oReturnObj.setViolation(IsViolation);
			  }
			  
			  // The search below runs only when the full segment violates. Otherwise the response
			  // keeps the flag set just above.
			  if(IsViolation)
			  {
				  // Tries segment lengths 0, 1, 2 and so on up to totalMinutesForSegment minus
				  // one. With a segment of 0 minutes the loop does not run and the violation from
				  // the first pass stands.
				  for(int minuteVal = 0;minuteVal<totalMinutesForSegment;minuteVal=minuteVal+preDefinedInterval)
				  {
					  int diff = totalMinutesForSegment-(minuteVal + preDefinedInterval);
					  if(diff<0)
					  { 
						 preDefinedInterval = 1;
					  }
					  // Local end, UTC end and total minutes are all rewritten, so every rule sees
					  // one consistent shortened segment. The shared DriverLog keeps the last
					  // length tried after the method returns.
					  oDriverLog.setEndDateTime(oDriverLog.getStartDateTime().plusMinutes(minuteVal));
					  oDriverLog.setUtcEndDateTime(oDriverLog.getUtcStartDateTime().plusMinutes(minuteVal));
					  oDriverLog.setTotalMinutes(minuteVal);
					  oDriverLogDetails.set(0, oDriverLog);
					  // Cleared before each pass so that a type recorded for the previous length
					  // does not count against this one.
					  oDriverDetail.clearViolationNotificationType("");
					  for(ICanadaDrivingRule rule : _CanadaDrivingrules )
					  {
						  IsViolation = rule.areCanadaDrivingRulesFollowed(oDriverDetail);
					  }
					  // The first length that records any violation type ends the search.
					  if(!oDriverDetail.getViolationNotificationType().isEmpty())
					  {
						  IsViolation = true;
						  oReturnObj.setViolation(IsViolation);
						  // Stores the length just before the first failing one. If lengths 0 to
						  // 44 pass and 45 fails, this is 44. If length 0 already fails, it is -1.
						  oReturnObj.setElapsedMinutesBeforeViolation(minuteVal-1);
						  break;
					  }
					  else
					  {
						  // While lengths pass, the response flag follows the last rule's return
						  // value. If no length up to the end of the segment fails, that last
						  // value is what the response keeps.
						  oReturnObj.setViolation(IsViolation);
						  IsViolation = false;
					  }
				  }
			  }
		    }
		  else
		  {
			  // Cycle calculation is turned on only on this path. The old-record path leaves the
			  // flag as it was received.
			  oDriverDetail.setCycleCalculation(true);
			  List<ICanadaDrivingRule> _CanadaDrivingrules = new ArrayList<>();
			  _CanadaDrivingrules.add(new MinimumDrivingAndOnDutyDayRule());
			  _CanadaDrivingrules.add(new MaximumCanadaDrivingRule());
			  _CanadaDrivingrules.add(new MaximumCanadaOnDutyRule());
			  _CanadaDrivingrules.add(new MinimumOffDutyRule());
			  _CanadaDrivingrules.add(new MaximumCanadaShiftRule());
			  _CanadaDrivingrules.add(new CanadaCyclesDrivingRule());
			  _CanadaDrivingrules.add(new CanadaDeferralRule());
			  for(ICanadaDrivingRule rule : _CanadaDrivingrules )
			  {
				  // Reset to 0 before each rule, so a type above zero after the call came from
				  // that rule. Rules that set none add nothing to the list.
				  oDriverDetail.setNotificationType(0);
				  IsViolation = rule.areCanadaDrivingRulesFollowed(oDriverDetail);
				  // Each rule that raised a notification adds its type and category, in rule-list
				  // order.
				  if(oDriverDetail.getNotificationType()>0)
				  {
					  NotificationMessages noti = new NotificationMessages();
					  noti.setNotificationType(oDriverDetail.getNotificationType());
					  noti.setNotificationCategory(oDriverDetail.getNotificationCategory());
					  notificationTypeArray.add(noti);
				  }
			  }
			  // Same rule as the old-record path: any recorded violation type makes the result a
			  // violation.
			  if(oDriverDetail.getViolationNotificationType().isEmpty())
			  {
				  oReturnObj.setViolation(IsViolation);
			  }
			  else
			  {
				  IsViolation = true;
				  oReturnObj.setViolation(IsViolation);
			  }  
		  }
		  
		  // Success is reported for every non-null input, even when a violation is found. The
		  // day-wise figures are whatever the rules left in oDriverDetail.
		  oReturnObj.setCalculationSuccess(true);
		  oReturnObj.setLeftMinutesOfConcernedDuty(oDriverDetail.getLeftMinutesOfConcernedDuty());
		  oReturnObj.setCycleRemainingMinutes(oDriverDetail.getCycleRemainingMinutes());
		  oReturnObj.setOnDutyRemainingMinutesDayWise(oDriverDetail.getOnDutyRemainingMinutesDayWise());
		  oReturnObj.setOnDutyUsedMinutesDayWise(oDriverDetail.getOnDutyUsedMinutesDayWise());
		  oReturnObj.setDrivingRemainingMinutesDayWise(oDriverDetail.getDrivingRemainingMinutesDayWise());
		  oReturnObj.setDrivingUsedMinutesDayWise(oDriverDetail.getDrivingUsedMinutesDayWise());
		  oReturnObj.setOffdutyUsedMinutesDayWise(oDriverDetail.getOffdutyUsedMinutesDayWise());
		  oReturnObj.setOffDutyRemainingMinutesDayWise(oDriverDetail.getOffDutyRemainingMinutesDayWise());
		  String message = "";
		  String title = "";
		  
		  // Only the new-record path fills notificationTypeArray. Old records therefore get an
		  // empty title and message and keep any notification type set by an earlier call.
		  if(notificationTypeArray.size()>0)
		  {
		      // The response carries the type from the first rule that raised a notification. The
		      // other types contribute only text.
		      oReturnObj.setNotificationType(notificationTypeArray.get(0).getNotificationType());
		      NotificationMessagesReader obj = NotificationMessagesReader.getInstance();
			  JSONArray json = obj.getNotificationArray();
			  List<NotificationMessages> msgList =  obj.notificationsMessageListObject(json);
			  // The outer loop walks the message list, so the joined text follows the message
			  // list's order, not the rule order.
			  for(NotificationMessages nObj : msgList)
			  {
				  for (NotificationMessages arrayNoti : notificationTypeArray) 
				  {
			            if (arrayNoti.getNotificationType() == nObj.getNotificationType()
			            		&& arrayNoti.getNotificationCategory().equals(nObj.getNotificationCategory())) 
			            {
			            	
			            	// Each matching message adds its title and text, joined with ';'. Two
			            	// matches give "T1;T2" and "M1;M2".
			            	title  = (title != "")? title+ ";" + nObj.getTitle() : nObj.getTitle();
			            	message = (message != "")? message + ";" + nObj.getMessage() : nObj.getMessage();
			            }
				  }
			  }
		  }
		  
		  oReturnObj.setTitle(title);
		  oReturnObj.setMessage(message);
		  // Violation reasons are added only when the final flag is true. They are taken from the
		  // comma-separated types left in oDriverDetail.
		  if(IsViolation)
		  { 
			  updateViolationMessageInResponse(oDriverDetail,oReturnObj);
		  }
		  return oReturnObj;
	  }
	  
      // On null input only the success flag and message change. All other fields keep the values
      // from earlier calls.
      oReturnObj.setCalculationSuccess(false);
	  oReturnObj.setMessage("Failed");
	  return oReturnObj;
	}

	/**
	 * This method verify the CANADA On-Duty rules 
	 * @param oDriverDetail
	 * @return RulesResponseObject
	 */
	public RulesResponseObject canadaOnDutyRules(DriverDetail oDriverDetail)
	{
		// Mirrors canadaDrivingRules, with on-duty rule checks and no driving flag.
		if(oDriverDetail != null)
		{ 
			AppendDriverLog(oDriverDetail);
			// Marks this as a non-driving evaluation before any rule reads the DriverDetail.
			oDriverDetail.setDriving(false);
			boolean IsViolation = false;
			int preDefinedInterval = 1;
			int totalMinutesForSegment = 0;
			List<NotificationMessages> notificationTypeArray = new ArrayList<>();
		  if(oDriverDetail.isOldRecord())
		  {
			  List<DriverLog> oDriverLogDetails   = new ArrayList<>();
			  oDriverLogDetails.addAll(oDriverDetail.getoDriverLogDetail());
			  GenericMethods.sortRecords(oDriverLogDetails);
			  DriverLog oDriverLog = oDriverLogDetails.get(0);
			  totalMinutesForSegment = (int) oDriverLog.getTotalMinutes();
			  
			  // This list has no MaximumCanadaDrivingRule and uses CanadaCyclesOnDutyRule where
			  // the driving list uses CanadaCyclesDrivingRule. Each rule is called through its
			  // on-duty interface method.
			  List<ICanadaOnDutyRule> _CanadaOnDutyrules = new ArrayList<>();
			  _CanadaOnDutyrules.add(new MinimumDrivingAndOnDutyDayRule());
			  _CanadaOnDutyrules.add(new MaximumCanadaOnDutyRule());
			  _CanadaOnDutyrules.add(new MinimumOffDutyRule());
			  _CanadaOnDutyrules.add(new MaximumCanadaShiftRule());
			  _CanadaOnDutyrules.add(new CanadaCyclesOnDutyRule());
			  _CanadaOnDutyrules.add(new CanadaDeferralRule());
			  
			  // As in the driving check, only the last rule's return survives. Earlier rules count
			  // only through recorded violation types.
			  for(ICanadaOnDutyRule rule : _CanadaOnDutyrules )
			  {
				  IsViolation = rule.areCanadaOnDutyRulesFollowed(oDriverDetail);
			  }

			  
			  if(oDriverDetail.getViolationNotificationType().isEmpty())
			  {
				  oReturnObj.setViolation(IsViolation);
			  }
			  else
			  {
				  IsViolation = true;
				  oReturnObj.setViolation(IsViolation);
			  }
			  
			  
			  if(IsViolation)
			  {
				  // Same minute-by-minute search as in canadaDrivingRules. The first failing
				  // length L gives an elapsed value of L minus one, and the shared first log is
				  // left at the last length tried.
				  for(int minuteVal = 0;minuteVal<totalMinutesForSegment;minuteVal=minuteVal+preDefinedInterval)
				  {
					  int diff = totalMinutesForSegment-(minuteVal + preDefinedInterval);
					  if(diff<0)
					  { 
						  preDefinedInterval = 1;
					  }
					  oDriverLog.setEndDateTime(oDriverLog.getStartDateTime().plusMinutes(minuteVal));
					  oDriverLog.setUtcEndDateTime(oDriverLog.getUtcStartDateTime().plusMinutes(minuteVal));
					  oDriverLog.setTotalMinutes(minuteVal);
					  oDriverLogDetails.set(0, oDriverLog);
					  oDriverDetail.clearViolationNotificationType("");
					  
					  for(ICanadaOnDutyRule rule : _CanadaOnDutyrules )
					  {
						  IsViolation = rule.areCanadaOnDutyRulesFollowed(oDriverDetail);
					  }
					  
					  // Any recorded type at the current length stops the search.
					  if(!oDriverDetail.getViolationNotificationType().isEmpty())
					  {
						  IsViolation = true;
						  oReturnObj.setViolation(IsViolation);
						  oReturnObj.setElapsedMinutesBeforeViolation(minuteVal-1);
						  break;
					  }
					  else
					  {
						  oReturnObj.setViolation(IsViolation);
						  IsViolation = false;
					  }
					
				  }
			  }
		   } 
		  else
		  { 
			  // New-record path: cycle calculation on, with notifications gathered per rule.
			  oDriverDetail.setCycleCalculation(true);
			  List<ICanadaOnDutyRule> _CanadaOnDutyrules = new ArrayList<>();
			  _CanadaOnDutyrules.add(new MinimumDrivingAndOnDutyDayRule());
			  _CanadaOnDutyrules.add(new MaximumCanadaOnDutyRule());
			  _CanadaOnDutyrules.add(new MinimumOffDutyRule());
			  _CanadaOnDutyrules.add(new MaximumCanadaShiftRule());
			  _CanadaOnDutyrules.add(new CanadaCyclesOnDutyRule());
			  _CanadaOnDutyrules.add(new CanadaDeferralRule());
			  for(ICanadaOnDutyRule rule : _CanadaOnDutyrules )
			  {
				  // Zeroed before each rule so that a raised type can be tied to the rule that
				  // just ran.
				  oDriverDetail.setNotificationType(0);
				  IsViolation = rule.areCanadaOnDutyRulesFollowed(oDriverDetail);
				  if(oDriverDetail.getNotificationType()>0)
				  {
					  NotificationMessages noti = new NotificationMessages();
					  noti.setNotificationCategory(oDriverDetail.getNotificationCategory());
					  noti.setNotificationType(oDriverDetail.getNotificationType());
					  notificationTypeArray.add(noti);
				  }
			  }
			  if(oDriverDetail.getViolationNotificationType().isEmpty())
			  {
				  oReturnObj.setViolation(IsViolation);
			  }
			  else
			  {
				  IsViolation = true;
				  oReturnObj.setViolation(IsViolation);
			  }
				  
		  }
		  // The day-wise figures come from the rules that just ran. A rule that does not write a
		  // figure leaves the value from earlier work on this DriverDetail.
		  oReturnObj.setCalculationSuccess(true);
		  oReturnObj.setLeftMinutesOfConcernedDuty(oDriverDetail.getLeftMinutesOfConcernedDuty());
		  oReturnObj.setCycleRemainingMinutes(oDriverDetail.getCycleRemainingMinutes());
		  oReturnObj.setOnDutyRemainingMinutesDayWise(oDriverDetail.getOnDutyRemainingMinutesDayWise());
		  oReturnObj.setOnDutyUsedMinutesDayWise(oDriverDetail.getOnDutyUsedMinutesDayWise());
		  oReturnObj.setDrivingRemainingMinutesDayWise(oDriverDetail.getDrivingRemainingMinutesDayWise());
		  oReturnObj.setDrivingUsedMinutesDayWise(oDriverDetail.getDrivingUsedMinutesDayWise());
		  oReturnObj.setOffdutyUsedMinutesDayWise(oDriverDetail.getOffdutyUsedMinutesDayWise());
		  oReturnObj.setOffDutyRemainingMinutesDayWise(oDriverDetail.getOffDutyRemainingMinutesDayWise());
	      String title ="";
		  String message="";
		  // Empty on the old-record path, which therefore returns an empty title and message.
		  if(notificationTypeArray.size()>0)
		  {
		      oReturnObj.setNotificationType(notificationTypeArray.get(0).getNotificationType());
		      NotificationMessagesReader obj = NotificationMessagesReader.getInstance();
			  JSONArray json = obj.getNotificationArray();
			  List<NotificationMessages> msgList =  obj.notificationsMessageListObject(json);
			  // Titles and messages of all matching entries are joined with ';', in the order of
			  // the message list.
			  for(NotificationMessages nObj : msgList)
			  {
			        for (NotificationMessages arrayNoti : notificationTypeArray) 
			        {
			            if( (arrayNoti.getNotificationType() == nObj.getNotificationType()) 
			            		&& (arrayNoti.getNotificationCategory().equals(nObj.getNotificationCategory()))) 
			            { 
			            	title  = (title != "")? title+ ";" + nObj.getTitle() : nObj.getTitle();
			            	message = (message != "")? message + ";" + nObj.getMessage() : nObj.getMessage();
			            }
			        }
			  }
		  }
		  
		  oReturnObj.setTitle(title);
		  oReturnObj.setMessage(message);
		  
		  if(IsViolation)
		  { 
			  updateViolationMessageInResponse(oDriverDetail,oReturnObj);
		  }
		  return oReturnObj;
		}
		
	    // Null input gives a failed response. Nothing else in the shared object is reset.
	    oReturnObj.setCalculationSuccess(false);
		oReturnObj.setMessage("Failed");
	
		return oReturnObj;
	}
	
	/**
	 * This API verify the USA drive rules and return back the remaining cycle and duty time
	 * @param oDriverDetail
	 * @return RulesResponseObject
	 */
	public RulesResponseObject usaDrivingRules(DriverDetail oDriverDetail)
	{
	  // USA driving check. Unlike the Canada methods, it does not set the driving flag on the
	  // DriverDetail.
	  if(oDriverDetail != null)
	  { 
		  AppendDriverLog(oDriverDetail);
		  int preDefinedInterval = 1;
		  int totalMinutesForSegment = 0;
		  boolean IsViolation = false;
		  // Old records are searched minute by minute as in the Canada methods. Newer records get
		  // a single pass with cycle calculation on.
		  if(oDriverDetail.isOldRecord())
		  {
			  List<DriverLog> oDriverLogDetails   = new ArrayList<>();
			  oDriverLogDetails.addAll(oDriverDetail.getoDriverLogDetail());
			  GenericMethods.sortRecords(oDriverLogDetails);
			  DriverLog oDriverLog = oDriverLogDetails.get(0);
			  totalMinutesForSegment = (int) oDriverLog.getTotalMinutes();
			  List<IUSADrivingRule> _USADrivingRules = new ArrayList<>();
			  // Which rules run depends on oDriverDetail's rule version, as chosen by
			  // UsaRulesFilterByVersion.
			  UsaRulesFilterByVersion.AddDrivingRulesInList(_USADrivingRules, oDriverDetail.getRuleVersion());
			 
			  // Only the last rule's return is kept in IsViolation. Violations from the other
			  // rules count through the recorded violation types.
			  for(IUSADrivingRule rule : _USADrivingRules )
			  {
				  IsViolation = rule.areUSADrivingRulesFollowed(oDriverDetail);
			  }

			  
			  if(oDriverDetail.getViolationNotificationType().isEmpty())
			  {
				  oReturnObj.setViolation(IsViolation);
			  }
			  else
			  {
				  IsViolation = true;
				  oReturnObj.setViolation(IsViolation);
			  }
			  if(IsViolation)
			  {
				  // Shortens the first sorted log to 0, 1, 2 and more minutes, rerunning the
				  // version's rules each time. Violating first at 12 minutes stores 11.
				  for(int minuteVal = 0;minuteVal<totalMinutesForSegment;minuteVal=minuteVal+preDefinedInterval)
				  {
					  int diff = totalMinutesForSegment-(minuteVal + preDefinedInterval);
					  if(diff<0)
					  { 
						 preDefinedInterval = 1;
					  }
					  oDriverLog.setEndDateTime(oDriverLog.getStartDateTime().plusMinutes(minuteVal));
					  oDriverLog.setUtcEndDateTime(oDriverLog.getUtcStartDateTime().plusMinutes(minuteVal));
					  oDriverLog.setTotalMinutes(minuteVal);
					  oDriverLogDetails.set(0, oDriverLog);
					  oDriverDetail.clearViolationNotificationType("");
					  for(IUSADrivingRule rule : _USADrivingRules )
					  {
						  IsViolation = rule.areUSADrivingRulesFollowed(oDriverDetail);
					  }
					  // A non-empty violation type list at the current length marks the breaking
					  // point and stops the loop.
					  if(!oDriverDetail.getViolationNotificationType().isEmpty())
					  {
						  IsViolation = true;
						  oReturnObj.setViolation(IsViolation);
						  oReturnObj.setElapsedMinutesBeforeViolation(minuteVal-1);
						  break;
					  }
					  else
					  {
						  oReturnObj.setViolation(IsViolation);
						  IsViolation = false;
					  }
				  }
			  }
		   }
		  else
		  { 
			  // Cycle calculation is turned on before the single pass, for the new-record case
			  // only.
			  oDriverDetail.setCycleCalculation(true);
			  List<IUSADrivingRule> _USADrivingRules = new ArrayList<>();
			  UsaRulesFilterByVersion.AddDrivingRulesInList(_USADrivingRules, oDriverDetail.getRuleVersion());
			   for(IUSADrivingRule rule : _USADrivingRules )
				  {
					  IsViolation = rule.areUSADrivingRulesFollowed(oDriverDetail);
				  }
			   
			   if(oDriverDetail.getViolationNotificationType().isEmpty())
			   {
				   oReturnObj.setViolation(IsViolation);
			   }
			   else
			   {
				   IsViolation = true;
				   oReturnObj.setViolation(IsViolation);
			   }
				  
		  }
		  // Unlike the Canada methods, the notification comes from the single type and category
		  // left in oDriverDetail after all rules have run, not from a per-rule list.
		  oReturnObj.setCalculationSuccess(true);
		  oReturnObj.setLeftMinutesOfConcernedDuty(oDriverDetail.getLeftMinutesOfConcernedDuty());
		  oReturnObj.setCycleRemainingMinutes(oDriverDetail.getCycleRemainingMinutes());
		  oReturnObj.setNotificationType(oDriverDetail.getNotificationType());
		  // The 16-hour exception flag held by oDriverDetail is passed on as eligibility.
		  oReturnObj.setEligibleFor16HrsException(oDriverDetail.isIs16HourExceptionEnabled());
		  // Title and message are cleared first so that text from an earlier call on this instance
		  // is not returned when no notification matches.
		  oReturnObj.setTitle("");
		  oReturnObj.setMessage("");
		  if(oDriverDetail.getNotificationType() != 0)     
		  {
		    
			  NotificationMessagesReader obj = NotificationMessagesReader.getInstance();
			  JSONArray json = obj.getNotificationArray();
			  List<NotificationMessages> msgList =  obj.notificationsMessageListObject(json);
			  for(NotificationMessages nObj : msgList)
			  {
				  // The first message matching both type and category supplies the title and
				  // message.
				  if(nObj.getNotificationType() == oDriverDetail.getNotificationType() 
					 && nObj.getNotificationCategory().equals(oDriverDetail.getNotificationCategory()))
				  {
					  oReturnObj.setTitle(nObj.getTitle());
					  oReturnObj.setMessage(nObj.getMessage());
					  break;
				  }
			  } 
		  }
		  // Reasons are built from the violation types the rules left in oDriverDetail.
		  if(IsViolation)
		  { 
			  updateViolationMessageInResponse(oDriverDetail,oReturnObj);
		  }
		  return oReturnObj;
	  }
	  // Failure response for null input. The other fields keep earlier values.
	  oReturnObj.setCalculationSuccess(false);
	  oReturnObj.setMessage("Failed");
	  return oReturnObj;
	}
	
	/**
	 * This method verify the USA On-Duty rule
	 * @param oDriverDetail
	 * @return RulesResponseObject
	 */
	public RulesResponseObject usaOnDutyRules(DriverDetail oDriverDetail)
	{
	  // USA on-duty counterpart of usaDrivingRules. The only difference is the version-chosen
	  // on-duty rule list.
	  if(oDriverDetail != null)
	  {
		  AppendDriverLog(oDriverDetail);
		  int preDefinedInterval = 1;
		  int totalMinutesForSegment = 0;
		  boolean IsViolation = false;
		  if(oDriverDetail.isOldRecord())
		  {
			  List<DriverLog> oDriverLogDetails   = new ArrayList<>();
			  oDriverLogDetails.addAll(oDriverDetail.getoDriverLogDetail());
			  GenericMethods.sortRecords(oDriverLogDetails);
			  DriverLog oDriverLog = oDriverLogDetails.get(0);
			  totalMinutesForSegment = (int) oDriverLog.getTotalMinutes();
			   
			  List<IUSAOnDutyRule> _USAOnDutyRules = new ArrayList<>();
			  // The on-duty rules for the DriverDetail's rule version fill this list.
			  UsaRulesFilterByVersion.AddOnDutyRulesInList(_USAOnDutyRules, oDriverDetail.getRuleVersion());
			  
			  for(IUSAOnDutyRule rule : _USAOnDutyRules )
			  {
				  IsViolation = rule.areUSAOnDutyRulesFollowed(oDriverDetail);
			  }

			  if(oDriverDetail.getViolationNotificationType().isEmpty())
			  {
				  oReturnObj.setViolation(IsViolation);
			  }
			  else
			  {
				  IsViolation = true;
				  oReturnObj.setViolation(IsViolation);
			  }
			  // Minute search runs only if the full old segment violates. The first failing length
			  // L stores L minus one.
			  if(IsViolation)
			  {
				  for(int minuteVal = 0;minuteVal<totalMinutesForSegment;minuteVal=minuteVal+preDefinedInterval)
				  {
					  int diff = totalMinutesForSegment-(minuteVal + preDefinedInterval);
					  if(diff<0)
					  { 
						 preDefinedInterval = 1;
					  }
					  oDriverLog.setEndDateTime(oDriverLog.getStartDateTime().plusMinutes(minuteVal));
					  oDriverLog.setUtcEndDateTime(oDriverLog.getUtcStartDateTime().plusMinutes(minuteVal));
					  oDriverLog.setTotalMinutes(minuteVal);
					  oDriverLogDetails.set(0, oDriverLog);
					  oDriverDetail.clearViolationNotificationType("");
					  for(IUSAOnDutyRule rule : _USAOnDutyRules )
					  {
						  IsViolation = rule.areUSAOnDutyRulesFollowed(oDriverDetail);
					  }
					  if(!oDriverDetail.getViolationNotificationType().isEmpty())
					  {
						  IsViolation = true;
						  oReturnObj.setViolation(IsViolation);
						  oReturnObj.setElapsedMinutesBeforeViolation(minuteVal-1);
						  break;
					  }
					  else
					  {
						  oReturnObj.setViolation(IsViolation);
						  IsViolation = false;
					  }
				  }
			  }
		   }
		  else
		  { 
			  // New-record path: cycle calculation on and one pass over the version's on-duty
			  // rules.
			  oDriverDetail.setCycleCalculation(true);
			  List<IUSAOnDutyRule> _USAOnDutyRules = new ArrayList<>();
			  
			  UsaRulesFilterByVersion.AddOnDutyRulesInList(_USAOnDutyRules, oDriverDetail.getRuleVersion());
			 
			  for(IUSAOnDutyRule rule : _USAOnDutyRules )
			  {
				  IsViolation = rule.areUSAOnDutyRulesFollowed(oDriverDetail);
			  }
			  
			  if(oDriverDetail.getViolationNotificationType().isEmpty())
			  {
				  oReturnObj.setViolation(IsViolation);
			  }
			  else
			  {
				  IsViolation = true;
				  oReturnObj.setViolation(IsViolation);
			  }
				  
		  }
		  oReturnObj.setCalculationSuccess(true);
		  oReturnObj.setLeftMinutesOfConcernedDuty(oDriverDetail.getLeftMinutesOfConcernedDuty());
		  oReturnObj.setCycleRemainingMinutes(oDriverDetail.getCycleRemainingMinutes());
		  // The type is whatever oDriverDetail holds after the rules have run. 0 means no
		  // notification, and the lookup below is skipped.
		  oReturnObj.setNotificationType(oDriverDetail.getNotificationType());
		  
		  oReturnObj.setEligibleFor16HrsException(oDriverDetail.isIs16HourExceptionEnabled());
		  oReturnObj.setTitle("");
		  oReturnObj.setMessage("");
		  if(oDriverDetail.getNotificationType() != 0)     
		  { 
			  NotificationMessagesReader obj = NotificationMessagesReader.getInstance();
			  JSONArray json = obj.getNotificationArray();
			  List<NotificationMessages> msgList =  obj.notificationsMessageListObject(json);
			  for(NotificationMessages nObj : msgList)
			  {
				  // Type and category must both match. The first such message wins and the loop
				  // stops.
				  if(nObj.getNotificationType() == oDriverDetail.getNotificationType() && nObj.getNotificationCategory().equals(oDriverDetail.getNotificationCategory()))
				  {
					  oReturnObj.setTitle(nObj.getTitle());
					  oReturnObj.setMessage(nObj.getMessage());
					  break;
				  }
			  } 
		  }
		  if(IsViolation)
		  { 
			  updateViolationMessageInResponse(oDriverDetail,oReturnObj);
		  }
		  return oReturnObj;
	  }
	 
	  oReturnObj.setCalculationSuccess(false);
	  oReturnObj.setMessage("Failed");
	  
	  return oReturnObj;
	}
	
	/**
	 * This API verify the user eligibility of 16 hours short-haul exception for USA Rules
	 * @param oDriverDetail
	 * @return RulesResponseObject
	 */
	public RulesResponseObject checkShortHaulExceptionEligibility(DriverDetail oDriverDetail)
	{
	  // Runs the short-haul rule on the DriverDetail after AppendDriverLog has run on it.
	  if(oDriverDetail != null)
	  {  AppendDriverLog(oDriverDetail);
		   
		  // Holds a single rule, so the eligibility answer is that rule's return value.
		  List<IUSAShortHaulRule> _USAShortHaulrules = new ArrayList<>();
		  _USAShortHaulrules.add(new ShortHaulExceptionRule());
		  boolean isEligible = false;
		  
		  for(IUSAShortHaulRule rule : _USAShortHaulrules )
		  {
			  isEligible = rule.is16HoursShortHaulEligibilityMet(oDriverDetail);
		  }
		  // The message is not set on success, so a message from an earlier call on this instance
		  // remains.
		  oReturnObj.setCalculationSuccess(true);
		  oReturnObj.setEligibleShortHaulException(isEligible);
		  return oReturnObj;
	  }

	  // Null input gives a failed response with an eligibility value left from before.
	  oReturnObj.setCalculationSuccess(false);
	  oReturnObj.setMessage("Failed");
	
	  return oReturnObj;
	}
	
	/**
	 * This method re-calculate the cycle time according to the driver's cycle ID.
	 * @param oDriverDetail Instance of DriverDetail
	 * @return RulesResponseObject
	 */
	public RulesResponseObject calculateLeftCycleMinutes(DriverDetail oDriverDetail)
	{
       // Null input returns the shared response unchanged, with no failure flag or message set.
       if(oDriverDetail != null)
       {  
    	   AppendDriverLog(oDriverDetail);
    	   // Turned on before the cycle calculators run, which then write remaining and used cycle
    	   // minutes into oDriverDetail.
    	   oDriverDetail.setCycleCalculation(true);
    	  
		   // Cycle ids 1 and 2 go to the Canada calculators, 3 and 4 to the USA ones. Any other id
		   // runs no calculation, and the response gets whatever cycle values the DriverDetail
		   // already held.
		   if(oDriverDetail.getEldCyclesId() == 1) 
			  CanadaExtensions.canadaCycle1Rule(oDriverDetail);
		   else if(oDriverDetail.getEldCyclesId() == 2) 
			  CanadaExtensions.canadaCycle2Rule(oDriverDetail);
		   else if(oDriverDetail.getEldCyclesId() == 3) 
			  USAExtensions.usa7daysWorkingRule(oDriverDetail);
		   else if(oDriverDetail.getEldCyclesId() == 4)
			  USAExtensions.usa8daysWorkingRule(oDriverDetail);
		   
		   // Only the two cycle figures are copied. Success flag and message keep their earlier
		   // values.
		   oReturnObj.setCycleRemainingMinutes(oDriverDetail.getCycleRemainingMinutes());
		   oReturnObj.setCycleUsedMinutes(oDriverDetail.getCycleUsedMinutes());
		}
		return oReturnObj;
    }
	
	/**
	 * This method re-calculate the OFF and Sleeper Minutes according to changed OFF/Sleeper timeline
	 * @param oDriverDetail Instance of DriverDetail 
	 * @return RulesResponseObject
	 */
	public RulesResponseObject calculateDailyOffLeftMinutes(DriverDetail oDriverDetail)
	{
       // Null input returns the shared response unchanged.
       if(oDriverDetail != null)
       {  
    	   AppendDriverLog(oDriverDetail);
    	   // The calculator stores its result in oDriverDetail, where the next line reads it.
    	   CalculateShiftLogMinutes.leftSleeperOrOffMinutes1(oDriverDetail);
		   oReturnObj.setLeftOffOrSleeperMinutes(oDriverDetail.getLeftSleeperNOffDutyMinutes());
		}
		return oReturnObj;
    }
	
	/**
	 * This method calculate the used and remaining minutes of the driver for the day:
	 * driving, on-duty, shift, off-duty, sleeper and break time, the Canada day-wise minutes,
	 * and whether the adverse and short-haul exceptions are disabled.
	 * For Canada cycles the remaining driving and on-duty minutes are capped to what is left of the current day.
	 * @param oDriverDetail 
	 * @return RulesResponseObject
	 */
	public RulesResponseObject calculateDailyMinutes(DriverDetail oDriverDetail)
	{
       // Null input returns the shared response without any failure flag.
       if(oDriverDetail != null)
       {  
    	   AppendDriverLog(oDriverDetail);
    	   // Must run first: it fills the used and remaining driving, on-duty, shift, off-duty and
    	   // sleeper minutes read just below.
    	   CalculateShiftLogMinutes.calculateDailyShiftLogMinutes(oDriverDetail);
    	  //driving minutes
    	  oReturnObj.setDrivingUsedMinutes(oDriverDetail.getDrivingUsedMinutes());
    	  oReturnObj.setDrivingRemainingMinutes(oDriverDetail.getDrivingRemainingMinutes());
    	  
    	  oReturnObj.setOnDutyUsedMinutes(oDriverDetail.getOnDutyUsedMinutes());
    	  oReturnObj.setOnDutyRemainingMinutes(oDriverDetail.getOnDutyRemainingMinutes());
    	  
    	  oReturnObj.setShiftUsedMinutes(oDriverDetail.getShiftUsedMinutes());
    	  oReturnObj.setShiftRemainingMinutes(oDriverDetail.getShiftRemainingMinutes());
    	  
    	  oReturnObj.setOffDutyUsedMinutes(oDriverDetail.getOffDutyUsedMinutes());
    	  oReturnObj.setSleeperUsedMinutes(oDriverDetail.getSleeperUsedMinutes());
    	  
	      // The minimum off-duty values come from the DriverDetail after the daily calculation has
	      // run.
	      oReturnObj.setMinimumOffDutyHoursSatisfied(oDriverDetail.isMinimumOffDutyHoursSatisfied());
		  oReturnObj.setMinimumOffDutyUsedHours(oDriverDetail.getMinimumOffDutyUsedHours());
		  
		  // Both exceptions default to disabled. Each flag is changed below only when the
		  // DriverDetail has that exception enabled.
		  oReturnObj.setDisableAdverseException(true);
		  oReturnObj.setDisableShortHaul(true);
		  
		  // These two rules are run only for the day-wise figures they write into oDriverDetail.
		  // Their pass or fail result is discarded. They must run before the day-wise values are
		  // copied.
		  MinimumOffDutyRule offDutyDayRule = new MinimumOffDutyRule();
		  offDutyDayRule.areCanadaDrivingRulesFollowed(oDriverDetail);
		  
		  MinimumDrivingAndOnDutyDayRule drivingOndutyDayRule = new MinimumDrivingAndOnDutyDayRule();
		  drivingOndutyDayRule.areCanadaDrivingRulesFollowed(oDriverDetail);
		  
		  oReturnObj.setOnDutyRemainingMinutesDayWise(oDriverDetail.getOnDutyRemainingMinutesDayWise());
		  oReturnObj.setOnDutyUsedMinutesDayWise(oDriverDetail.getOnDutyUsedMinutesDayWise());
	      oReturnObj.setDrivingRemainingMinutesDayWise(oDriverDetail.getDrivingRemainingMinutesDayWise());
	      oReturnObj.setDrivingUsedMinutesDayWise(oDriverDetail.getDrivingUsedMinutesDayWise());
		  oReturnObj.setOffdutyUsedMinutesDayWise(oDriverDetail.getOffdutyUsedMinutesDayWise());
		  oReturnObj.setOffDutyRemainingMinutesDayWise(oDriverDetail.getOffDutyRemainingMinutesDayWise());
	   	  
	      // The day cap applies only to Canada cycles 1 and 2 and only when the used minutes of
	      // the current day are not negative.
	      if(oDriverDetail.getCurrentDayUsedMinutes() >= 0 && (oDriverDetail.getEldCyclesId() == 1 || oDriverDetail.getEldCyclesId() == 2))
	       {
	    	   	// Minutes left in a 1440-minute day. With 600 minutes used, 840 remain.
	    	   	int CurrentDayPendingMinutes = 1440 - oDriverDetail.getCurrentDayUsedMinutes();
	    	   	// Takes off the day-wise off-duty minutes still to be taken, with any fraction
	    	   	// dropped. With 840 pending and 480 off-duty still due, 360 minutes are left for
	    	   	// work.
	    	   	int DayLeftMinutes =   CurrentDayPendingMinutes - (int)oDriverDetail.getOffDutyRemainingMinutesDayWise() ;
			    // A negative result, where more off-duty is still due than the day has left,
			    // becomes 0.
			    if(DayLeftMinutes <  0)
				     DayLeftMinutes  = 0;
		      
	    	    if( oDriverDetail.getEldCyclesId() == 1  || oDriverDetail.getEldCyclesId() == 2)
		        {
	    	        // Caps only the response copies. With 500 driving minutes remaining and 360
	    	        // left in the day, the response shows 360, while oDriverDetail keeps 500.
	    	        if( oReturnObj.getDrivingRemainingMinutes() > DayLeftMinutes)
	    	        	oReturnObj.setDrivingRemainingMinutes(DayLeftMinutes);
			        if( oReturnObj.getOnDutyRemainingMinutes() > DayLeftMinutes)
			        	oReturnObj.setOnDutyRemainingMinutes(DayLeftMinutes);
		        }
			}
	    	 
	    
	      // Break time is computed by the rule-version calculator. A null result leaves the break
	      // fields as they were.
	      RulesResponseObject result = UsaRulesFilterByVersion.GetRemainingBreakTime(oDriverDetail, oDriverDetail.getRuleVersion());
	      if(result != null)
	      {
	    	  oReturnObj.setBreakRemainingMinutes(result.getBreakRemainingMinutes());
	    	  oReturnObj.setBreakUsedMinutes(result.getBreakUsedMinutes());
	      }
        
	      // Only an enabled 16-hour exception replaces the default with the computed disabled
	      // state.
	      if(oDriverDetail.isIs16HourExceptionEnabled())
       	    oReturnObj.setDisableAdverseException(IsAdverseExceptionDisabled(oDriverDetail));
       
	      // Same for short haul: the flag is recomputed only when the exception is enabled.
	      if(oDriverDetail.isShortHaulExceptionEnabled())
       	    oReturnObj.setDisableShortHaul(IsShortHaulExceptionDisabled(oDriverDetail));
       
		}
		return oReturnObj;
    }
	
	/** Method updates notification with violation message on the basis of notification type
	 * @param oDriverDetail  DriverDetail layer object
	 * @param oReturnObj  Return back object RulesResponseObject
	 */
	public static void updateViolationMessageInResponse(DriverDetail oDriverDetail, RulesResponseObject oReturnObj)
	{
		// Reasons from an earlier result are cleared first, so only this evaluation's reasons
		// remain.
		oReturnObj.clearViolationReason();
		 // Types arrive as a comma-separated list. "3,7" gives two lookups. "3, 7" gives " 7",
		 // which fails to parse. An empty list gives one empty string, which also fails to parse.
		 String[] notificationTypes = oDriverDetail.getViolationNotificationType().split(",");
		 ViolationMessagesReader oViolationMessage = ViolationMessagesReader.getInstance();
		 JSONArray violationMSGjson = oViolationMessage.getNotificationArray();
		 List<NotificationMessages> violationMsgList   =  oViolationMessage.notificationsMessageListObject(violationMSGjson);
		 try
		 {
			 // Each type adds at most one reason, from the first message with that number. Types
			 // with no message add nothing. Categories are not compared here.
			 for (String notificationType : notificationTypes) 
			 {
				 for(NotificationMessages nObj : violationMsgList)
				 {
					  if(nObj.getNotificationType() == Integer.parseInt(notificationType))
					  {
						  // The title is passed with ';' appended, e.g. "Title;".
						  oReturnObj.setViolationReason(nObj.getTitle() + ';');
						  break;
					  }
				 }
			 }
		 }
		 catch (NumberFormatException  nfe)  
		 {
		   // a non-numeric notification type ends the lookup
		 } 
	}
	
	/**
	 * This method returns back USA Rules remaining and used break time
	 * @param oDriverDetail object parameter has context specific entries related to existing shift records
	 * @return RulesResponseObject which has break remaining and used time
	 */
	public RulesResponseObject usaBreakRemainingHours(DriverDetail oDriverDetail)
	{
		// Null input gives a failed response in the current object.
		if(oDriverDetail  != null)
		{
			// Replaces the shared response with the object this calculator returns, so fields set
			// earlier on this instance are not carried over.
			oReturnObj = UsaRulesFilterByVersion.GetRemainingBreakTime(oDriverDetail, oDriverDetail.getRuleVersion());
			
			// The success flag and message are set on the replacing object.
			oReturnObj.setCalculationSuccess(true);
			oReturnObj.setMessage("ok");
			return oReturnObj;
		}
			
			oReturnObj.setCalculationSuccess(false);
			oReturnObj.setMessage("Failed");
			return oReturnObj;
	}
	
	/**
	 * This method returns back USA Rules used and remaining sleeper berth time
	 * @param oDriverDetail object parameter has context specific entries related to existing shift records
	 * @return RulesResponseObject which has sleeper birth, used and remaining time
	 */
	public RulesResponseObject getUsedAndRemainingTimeSB(DriverDetail oDriverDetail)
	{
		// Returns sleeper berth figures that the calculator writes into the DriverDetail.
		// AppendDriverLog is not called here.
		if(oDriverDetail  != null)
		{
			 // The calculator writes into oDriverDetail, and the four values copied below are read
			 // from it.
			 UsaRulesFilterByVersion.GetUsedAndRemainingTimeSB(oDriverDetail);
			 oReturnObj.setSleeperBirthMinutes(oDriverDetail.getSleeperBirthMinutes());
			 oReturnObj.setSleeperRemainingMinutes(oDriverDetail.getSleeperRemainingMinutes());
			 oReturnObj.setSleeperUsedMinutes(oDriverDetail.getSleeperUsedMinutes());
			 oReturnObj.setDrivingUsedMinutes(oDriverDetail.getDrivingUsedMinutes());
			 // On success the success flag is not touched, so it keeps whatever an earlier call
			 // set.
			 oReturnObj.setMessage("ok");
		}
		else
		{
			// Null input gives success false and "Failed".
			oReturnObj.setCalculationSuccess(false);
			oReturnObj.setMessage("Failed");
		}

		return oReturnObj;
		
	}
	
	/**
	 * This method checks whether the USA short-haul exception is disabled for the driver
	 * @param oDriverDetail  DriverDetail layer object
	 * @return boolean
	 */
	public boolean IsShortHaulExceptionDisabled(DriverDetail oDriverDetail)
	{
         // The full name is needed because the imported simple name USAExtensions refers to
         // rules.usa_rules.extensions. Null input returns false, which reads as not disabled.
         if(oDriverDetail != null)
             return rules.usa_rules.extensions_v1.USAExtensions.isDisableShortHaulException(oDriverDetail);
         else 
           return false;
	}
	
	/**
	 * This method checks whether the USA adverse condition exception is disabled for the driver
	 * @param oDriverDetail  DriverDetail layer object
	 * @return boolean
	 */
	public boolean IsAdverseExceptionDisabled(DriverDetail oDriverDetail)
	{
         // Delegates to the extensions_v1 class. Null input gives false.
         if(oDriverDetail != null)
             return rules.usa_rules.extensions_v1.USAExtensions.isDisableUsaAdverseException(oDriverDetail);
         else 
           return false;
	}
	
	/**
	 * This method checks whether the Canada adverse condition exception is disabled for the driver
	 * @param oDriverDetail  DriverDetail layer object
	 * @return boolean
	 */
	public boolean IsCanadaAdverseExceptionDisabled(DriverDetail oDriverDetail)
	{
         // The Canada adverse check is also served by the extensions_v1 USAExtensions class. Null
         // input gives false.
         if(oDriverDetail != null)
             return rules.usa_rules.extensions_v1.USAExtensions.isDisableCanAdverseException(oDriverDetail);
         else 
           return false;
	}
	
	
	/**
	 * This method checks whether the user is eligible for the Deferral Rule
	 * @param oDriverDetail DriverDetail layer object
	 * @return RulesResponseObject
	 */
	public RulesResponseObject IsEligibleDeferralRule(DriverDetail oDriverDetail)
	{
		// Null input returns the current shared response unchanged.
		if(oDriverDetail  != null)
		{
		  // Replaces the shared response with the calculator's result, which later calls on this
		  // instance then write into.
		  oReturnObj = CalculateShiftLogMinutes.IsDeferralRuleEligible(oDriverDetail);
		}
		
		return oReturnObj;
	}
	
	/**
	 * This method calculate the remaining time from Deferral Rule for second day only
	 * @param oDriverDetail DriverDetail layer object
	 * @return RulesResponseObject
	 */
	public RulesResponseObject SecondDayDeferralLeftHours(DriverDetail oDriverDetail)
	{
		// Null input returns the current shared response.
		if(oDriverDetail  != null)
		{
		  // The calculator's returned object becomes the shared response.
		  oReturnObj = CalculateShiftLogMinutes.GetLeftDeferralHoursInSecondDay(oDriverDetail);
		}
		
		return oReturnObj;
	}
	
	/**
	 * This method calculate the impact of 24 Hours off-duty in every 14 days against Canada rule
	 * @param oDriverDetail DriverDetail layer object
	 * @return integer
	 */
	public int IsTake24HoursOffDutyIn14Days(DriverDetail oDriverDetail)
	{
		// No null check here. The DriverDetail is passed on as given, and AppendDriverLog is not
		// applied first.
		return CanadaExtensions.isTake24HoursOffDutyIn14Days(oDriverDetail);
	}
	
	/**
	 * This method calculate the impact of 24 Hours off-duty within 70 Hours rule against Canada rule
	 * @param oDriverDetail DriverDetail layer object
	 * @return double
	 */
	public double IsTake24HoursOffDutyWithIn70Hours(DriverDetail oDriverDetail)
	{
		// Straight pass-through with no null check. The double comes from the extension calculator
		// unchanged.
		return CanadaExtensions.isTake24HoursOffDutyIn70Hours(oDriverDetail);
	}
	
	/**
	 * This method checks whether the distance between two coordinates is within 150 Miles
	 * @param sourceLatitude Latitude
	 * @param sourceLongitude Longitude
	 * @param destLatitude Latitude
	 * @param destLongitude Longitude
	 * @return boolean - Yes or No, true or false
	 */
	public boolean CoordinaRteDisatanceWithin150Miles(double sourceLatitude, double sourceLongitude, double destLatitude, double destLongitude)
	{
		// The result is compared with the 241.0 limit in whatever unit GetCoordDistance returns.
		double distance = USAExtensions.GetCoordDistance(sourceLatitude, sourceLongitude, destLatitude, destLongitude);
		// A distance of exactly 241.0 counts as within the limit. Anything larger returns false.
		if (distance > 241.0)
			return false;
		else
			return true;	
	  }
	
	/**
	 * This method appends a custom record before the first log if the provided logs span two days or less
	 * @param oDDetail
	 * @return Updated log instance
	 */
	public DriverDetail AppendDriverLog(DriverDetail oDDetail)
	{
		 // Both calendars are used only to turn the first and last start times into milliseconds.
		 Calendar cal1 = Calendar.getInstance();
		 Calendar cal2 = Calendar.getInstance();
		 // A null DriverDetail, a null log list or an empty log list is returned unchanged.
		 if(oDDetail != null && oDDetail.getoDriverLogDetail() != null && oDDetail.getoDriverLogDetail().size() > 0)
		 {
			 cal1.setTime(oDDetail.getoDriverLogDetail().get(0).getStartDateTime().toDate());
			 cal2.setTime(oDDetail.getoDriverLogDetail().get(oDDetail.getoDriverLogDetail().size()-1).getStartDateTime().toDate());
			 // The absolute difference makes list order irrelevant. Whole days are truncated, so 2
			 // days 23 hours counts as 2 and still appends, while 3 days does not. The span is
			 // measured between the first and last list positions, not the earliest and latest
			 // times.
			 long Days = TimeUnit.MILLISECONDS.toDays(Math.abs(cal2.getTimeInMillis()-cal1.getTimeInMillis()));
			 if(Days <= 2)
			 {
				 // Every copied field comes from the log at list position 0.
				 DriverLog firstDriverLog = oDDetail.getoDriverLogDetail().get(0);
				 DriverLog oDriverLog     = new DriverLog();
				 // Takes the id one below the first log's id.
				 oDriverLog.setDriverLogId(firstDriverLog.getDriverLogId()-1);
				 oDriverLog.setDriverId(firstDriverLog.getDriverId());
				 oDriverLog.setProjectId(firstDriverLog.getProjectId());
				 oDriverLog.setDriverStatusId(1);
				 // The local time span runs from one day before the first log's start up to that
				 // start. The UTC span below starts three days earlier and ends one minute before
				 // the first UTC start, so the two spans differ.
				 oDriverLog.setStartDateTime(firstDriverLog.getStartDateTime().minusDays(1));
				 oDriverLog.setEndDateTime(firstDriverLog.getStartDateTime());
				 oDriverLog.setUtcStartDateTime(firstDriverLog.getUtcStartDateTime().minusDays(3));
				 oDriverLog.setUtcEndDateTime(firstDriverLog.getUtcStartDateTime().minusMinutes(1));
				 oDriverLog.setTotalMinutes(4321.0);
				 oDriverLog.setStartLatitude(firstDriverLog.getStartLatitude());
				 oDriverLog.setStartLongitude(firstDriverLog.getStartLongitude());
				 oDriverLog.setEndLatitude(firstDriverLog.getEndLatitude());
				 oDriverLog.setEndLongitude(firstDriverLog.getEndLongitude()); 
				 oDriverLog.setYardMove(false);
				 oDriverLog.setPersonal(false);
				 oDriverLog.setCurrentCyleId(firstDriverLog.getCurrentCyleId());
				 oDriverLog.setViolation(false);
				 oDriverLog.setStartLocation("");
				 oDriverLog.setIsAdverseException(false);
				 oDriverLog.setIsShortHaulException(false);
				 oDriverLog.setCycleChanged(firstDriverLog.isCycleChanged());
				 // Flagged as a custom record so that it can be told apart from real logs.
				 oDriverLog.setCustomRecord(true);
				 // Added at the end of the list, not at position 0. Its start is a day before the
				 // first log's start, so a repeat call on the same DriverDetail measures one day
				 // and appends another record. Each entry point run on the same object adds one
				 // more.
				 oDDetail.getoDriverLogDetail().add(oDriverLog);
			 }
		 }
		// Returns the object it was given, changed in place.
		return oDDetail;
	}

}
