/*
 * Collapses a driver's duty-status log records into fewer records by merging adjacent runs of
 * status 1 and 2 entries, with each method applying its own rule for which runs merge and which
 * status the result gets. Every method copies the input list, orders it with
 * GenericMethods.ascendingSortRecords, and walks it once. Each step either emits a record
 * unchanged or builds a new DriverLog that keeps the first record's start data and the last
 * record's end data and sums the minutes. The loop index then moves past the records the merge
 * consumed, so they are not emitted again. The Canada entry point runs two passes: same-status
 * runs first, then consolidatedCanadaOffDutyAndSBHours on that result.
 */
package common;

import java.util.ArrayList;
import java.util.List;

import models.DriverLog;

/**
 * All methods are static and only call getters on the passed records. Records that are not merged
 * go into the output as the same objects, not copies.
 */
public class ConsolidatedDriverLog {
	
	/**
	 * Merges each run of adjacent records that share a status id, and, when combineSBnOffDuty is
	 * true, also runs mixing statuses 1 and 2. The merged record takes its start fields, log id,
	 * driver, project, yard-move, violation and created date from the run's first record, and its
	 * end times, end coordinates and cycle id from the last.
	 */
	public static List<DriverLog> consolidatedDriverLogListOld(List<DriverLog> driverLogDetails, boolean combineSBnOffDuty){
		
		List<DriverLog> oDLs = new ArrayList<DriverLog>();
		// The copy keeps sorting from reordering the caller's list; the DriverLog objects
		// themselves are shared.
		oDLs.addAll(driverLogDetails);
		
		// The merge logic only compares neighbours, so this ordering is what puts consecutive log
		// entries side by side.
		GenericMethods.ascendingSortRecords(oDLs); // Ascending
		
		List<DriverLog> consolidatedList = new ArrayList<DriverLog>();
		
		for(int i = 0, size = oDLs.size() ; i < size ; i++){
			
			// The last record has no neighbour to merge with, so it goes straight to the output
			// through the else branch.
			if((i + 1) < size){
				
				DriverLog oDriverLog = new DriverLog();
				// item stays fixed as the run's first record while i moves along the run.
				DriverLog item = oDLs.get(i);
				
				double totalMinutes = 0;
				
				// The update i = j++ moves i onto the record just merged before j advances, so
				// each test compares two neighbours, and when the loop ends i points at the last
				// record consumed; the outer i++ then moves past the run. Example: statuses 1, 1,
				// 1, 3 from index 0 merge indexes 0 to 2, the break happens with i = 2, and the
				// next outer pass starts at 3.
				for(int j = (i + 1) ; j < size ; i = j++){

					if(oDLs.get(i).getDriverStatusId() == oDLs.get(j).getDriverStatusId() || 
							(combineSBnOffDuty == true 
								&& ((oDLs.get(i).getDriverStatusId() == 1 && oDLs.get(j).getDriverStatusId() == 2) 
										|| (oDLs.get(i).getDriverStatusId() == 2 && oDLs.get(j).getDriverStatusId() == 1)))){
						
						// Status and the personal flag are reset from item on every merged pair,
						// and the personal block below may then override them for that pair, so
						// the last pair processed decides the final values.
						oDriverLog.setDriverStatusId(item.getDriverStatusId());
						
						oDriverLog.setPersonal(item.isPersonal());
						
						//If current or upcoming status is personal, the merge drops the personal flag only if
						//the other record is status 2 with at least 480 minutes, else the merged record is kept as personal.
						if(item.isPersonal() || oDLs.get(j).isPersonal()){

							//if current record is personal and next record is status 2
							if(item.isPersonal() 
									&& oDLs.get(j).getDriverStatusId() == 2 && oDLs.get(j).getTotalMinutes() >= 8 * 60){
								
								// Example: with combineSBnOffDuty true, a personal status 1 item
								// followed by a 500-minute status 2 record merges into a status 2
								// record that is not personal.
								oDriverLog.setDriverStatusId(oDLs.get(j).getDriverStatusId());
								oDriverLog.setPersonal(false);
							}
							//if next record is personal and current record is status 2
							else if(oDLs.get(j).isPersonal() 
									&& item.getDriverStatusId() == 2 && item.getTotalMinutes() >= 8 * 60){
								
								// Mirror case: a status 2 item of at least 480 minutes followed by
								// a personal record gives status 2, not personal.
								oDriverLog.setDriverStatusId(item.getDriverStatusId());
								oDriverLog.setPersonal(false);
							}
							else{
								
								// Any other personal mix, such as a personal record next to a
								// status 2 record under 480 minutes, becomes a personal status 1
								// record.
								oDriverLog.setDriverStatusId(1);
								oDriverLog.setPersonal(true);
							}
						}
						
						oDriverLog.setDriverLogId(item.getDriverLogId());
						oDriverLog.setDriverId(item.getDriverId());
						oDriverLog.setProjectId(item.getProjectId());
						oDriverLog.setStartDateTime(item.getStartDateTime());
						// End fields are rewritten on every pair, so they finish as the last
						// merged record's values.
						oDriverLog.setEndDateTime(oDLs.get(j).getEndDateTime());
						oDriverLog.setUtcStartDateTime(item.getUtcStartDateTime());
						oDriverLog.setUtcEndDateTime(oDLs.get(j).getUtcEndDateTime());
						// The first merged pair seeds the sum with item's minutes plus the next
						// record's, and later pairs add only the new record. Example: 60, 30 and
						// 90 minutes give 90 after the first pair and 180 after the second.
						totalMinutes = (totalMinutes == 0) ? (item.getTotalMinutes() + oDLs.get(j).getTotalMinutes()) : (totalMinutes + oDLs.get(j).getTotalMinutes());
						oDriverLog.setTotalMinutes(totalMinutes);
						oDriverLog.setStartLatitude(item.getStartLatitude());
						oDriverLog.setStartLongitude(item.getStartLongitude());
						// The end coordinates come from the latest merged record, like the end times.
						oDriverLog.setEndLatitude(oDLs.get(j).getEndLatitude());
						oDriverLog.setEndLongitude(oDLs.get(j).getEndLongitude());
						oDriverLog.setYardMove(item.isYardMove());
						oDriverLog.setCurrentCyleId(oDLs.get(j).getCurrentCyleId());
						oDriverLog.setViolation(item.isViolation());
						oDriverLog.setCreatedDate(item.getCreatedDate());
					}
					else{
						
						break;
					}
				}
				
				// The driver id is copied into oDriverLog only inside the merge branch, so a
				// nonzero value is taken as the sign that a merge happened; otherwise record i is
				// emitted as it is.
				if(oDriverLog.getDriverId() != 0){
					
					consolidatedList.add(oDriverLog);
				}
				else{
					
					consolidatedList.add(oDLs.get(i));
				}
			}
			else{
				
				consolidatedList.add(oDLs.get(i));
			}
		}
		
		return consolidatedList;
	}

	/**
	 * Merges any run of two or more adjacent records whose statuses are all 1 or 2, in any mix.
	 * The result takes the shared status when every record matches, else 2 when a 480-minute
	 * stretch was seen, else 1. The merged record keeps the first record's cycle id.
	 */
	public static List<DriverLog> consolidatedDriverLogList(List<DriverLog> driverLogDetails, boolean combineSBnOffDuty){
		
		List<DriverLog> oDLs = new ArrayList<DriverLog>();
		oDLs.addAll(driverLogDetails);
		
		GenericMethods.ascendingSortRecords(oDLs); // Ascending
		
		List<DriverLog> consolidatedList = new ArrayList<DriverLog>();
		
		for(int i = 0, size = oDLs.size() ; i < size ; i++){
			
			if((i + 1) < size){
				
				DriverLog oDriverLog = new DriverLog();
				
				double totalMinutes = 0;	
				int firstItem = i;
				int secondItem = (i + 1);
				// Set when any single record in the run, or an unbroken stretch of status 2
				// records, reaches 480 minutes.
				boolean SB8HourFound = false;
				boolean PersonalStatusFound = false;
				// Counts the records after firstItem that were absorbed into the merge; it serves
				// both as the merge flag and as the amount to advance i.
				int skipIterationCount = 0;
				// Holds the run's common status while every record matches, and drops to 0 at the
				// first mismatch.
				int CommonMergeRecordStatusId = 0;
				
				// Minutes in the current unbroken stretch of status 2 records; a status 1 record
				// resets it.
				double consecutiveSleeperBerthMinutes = 0;
				
				/*
				 * if the current and next records are both of status 1 or 2 (in any combination),
				 * merge the following run of status 1 and 2 records into a single record
				 */
				if(((oDLs.get(firstItem).getDriverStatusId() == 1 && oDLs.get(secondItem).getDriverStatusId() == 2)
						|| (oDLs.get(firstItem).getDriverStatusId() == 2 && oDLs.get(secondItem).getDriverStatusId() == 1)
						|| (oDLs.get(firstItem).getDriverStatusId() == 2 && oDLs.get(secondItem).getDriverStatusId() == 2)
						|| (oDLs.get(firstItem).getDriverStatusId() == 1 && oDLs.get(secondItem).getDriverStatusId() == 1))){
					
					oDriverLog.setStartDateTime(oDLs.get(firstItem).getStartDateTime());
					oDriverLog.setUtcStartDateTime(oDLs.get(firstItem).getUtcStartDateTime());
					oDriverLog.setStartLatitude(oDLs.get(firstItem).getStartLatitude());
					oDriverLog.setStartLongitude(oDLs.get(firstItem).getStartLongitude());
					// The merged record is never personal or yard move, whatever the absorbed
					// records had.
					oDriverLog.setPersonal(false);
					oDriverLog.setYardMove(false);
					oDriverLog.setDriverLogId(oDLs.get(firstItem).getDriverLogId());
					oDriverLog.setDriverId(oDLs.get(firstItem).getDriverId());
					oDriverLog.setProjectId(oDLs.get(firstItem).getProjectId());
					oDriverLog.setCurrentCyleId(oDLs.get(firstItem).getCurrentCyleId());
					oDriverLog.setViolation(oDLs.get(firstItem).isViolation());
					oDriverLog.setCreatedDate(oDLs.get(firstItem).getCreatedDate());
					totalMinutes = oDLs.get(firstItem).getTotalMinutes();
					
					if(oDLs.get(firstItem).getDriverStatusId() == 2){
						
						consecutiveSleeperBerthMinutes = oDLs.get(firstItem).getTotalMinutes();
					}
					CommonMergeRecordStatusId = oDLs.get(firstItem).getDriverStatusId(); // This will hold common driver status id for merge
					
					// The entry test has already accepted secondItem, so this loop always absorbs
					// at least one record. It stops at the first status other than 1 or 2, or at
					// the end of the list.
					while(secondItem < size){
												
						if(oDLs.get(secondItem).getDriverStatusId() == 1 
								|| oDLs.get(secondItem).getDriverStatusId() == 2){ 
																
							oDriverLog.setUtcEndDateTime(oDLs.get(secondItem).getUtcEndDateTime());
							oDriverLog.setEndDateTime(oDLs.get(secondItem).getEndDateTime());
							oDriverLog.setEndLatitude(oDLs.get(secondItem).getEndLatitude());
							oDriverLog.setEndLongitude(oDLs.get(secondItem).getEndLongitude());
							
							if(oDLs.get(firstItem).isPersonal() || oDLs.get(secondItem).isPersonal()){
								
								PersonalStatusFound = true;
							}
							
							// The first record is re-tested on every pass, so any single record of
							// 480 minutes or more sets the flag, whatever its status.
							if(oDLs.get(firstItem).getTotalMinutes() >= 8 * 60 
									|| oDLs.get(secondItem).getTotalMinutes() >= 8 * 60){
								
								SB8HourFound = true;
							}
							
							if(oDLs.get(secondItem).getDriverStatusId() != CommonMergeRecordStatusId){
								
								CommonMergeRecordStatusId = 0;
							}
							
							//Consecutive Sleeper Berth minutes accrued to be verified.
							if(oDLs.get(secondItem).getDriverStatusId() == 2){
								
								consecutiveSleeperBerthMinutes = consecutiveSleeperBerthMinutes + oDLs.get(secondItem).getTotalMinutes();
							}
							else{
								
								consecutiveSleeperBerthMinutes = 0;
							}
							// Example: statuses 1 (60), 2 (300), 2 (200) give a stretch of 300 and
							// then 500 minutes, which sets the flag at the third record. A status
							// 1 record between the two 2s would reset the stretch and leave the
							// flag unset.
							if(consecutiveSleeperBerthMinutes >= 8 * 60){

								SB8HourFound = true;
							}
														
							totalMinutes = totalMinutes + oDLs.get(secondItem).getTotalMinutes();
														
							++secondItem; 
							++skipIterationCount;
						}
						else{ //Indicates that the next status is neither 1 nor 2.
													
							break; //Quit loop
						}						
					}
				}							
								
				if(skipIterationCount > 0){
					
					// The checks run in priority order. A run of 1 (500) and 1 (30) stays status 1
					// even though the 480-minute flag is set, because the common status wins.
					if(CommonMergeRecordStatusId > 0){

						//This will happen only when all the current record and the merge count records lined up are matching in driver status id.
						oDriverLog.setDriverStatusId(CommonMergeRecordStatusId);
					}
					else if(SB8HourFound){ 
						
						oDriverLog.setDriverStatusId(2);
					}
					else{

						oDriverLog.setDriverStatusId(1);
					}

					oDriverLog.setTotalMinutes(totalMinutes);
					// Skips the absorbed records; together with the loop's own increment, the next
					// pass starts at the first record after the run.
					i = i + (skipIterationCount);
					
					consolidatedList.add(oDriverLog);
				}
				else{
					
					// Reached when firstItem or secondItem has a status other than 1 or 2. Only
					// record i is emitted, and the next pass tries i + 1.
					consolidatedList.add(oDLs.get(i));
				}
			}
			else{
				
				// The final record, when it was not absorbed by a merge, is always emitted as it
				// is.
				consolidatedList.add(oDLs.get(i));
			}
		}
		return consolidatedList;
	}
	
	/**
	 * Performs the same merge as consolidatedDriverLogList but uses a 420-minute threshold when
	 * choosing status 2. It takes the cycle id from the last merged record and also carries over
	 * the short-haul and adverse exception flags.
	 */
	public static List<DriverLog> consolidatedDriverLogListSevenByThree(List<DriverLog> driverLogDetails){
		
		List<DriverLog> oDLs = new ArrayList<DriverLog>();
		oDLs.addAll(driverLogDetails);
		
		GenericMethods.ascendingSortRecords(oDLs); // Ascending
		
		List<DriverLog> consolidatedList = new ArrayList<DriverLog>();
		
		for(int i = 0, size = oDLs.size() ; i < size ; i++){
			
			if((i + 1) < size){
				
				DriverLog oDriverLog = new DriverLog();
				
				double totalMinutes = 0;	
				int firstItem = i;
				boolean isShortHaul = true;
				boolean isAdverseException = true;
				int secondItem = (i + 1);
				boolean SB7HourFound = false;
				boolean PersonalStatusFound = false;
				int skipIterationCount = 0;
				int CommonMergeRecordStatusId = 0;
				
				double consecutiveSleeperBerthMinutes = 0;
				
				/*
				 * if the current and next records are both of status 1 or 2 (in any combination),
				 * merge the following run of status 1 and 2 records into a single record
				 */
				if(((oDLs.get(firstItem).getDriverStatusId() == 1 && oDLs.get(secondItem).getDriverStatusId() == 2)
						|| (oDLs.get(firstItem).getDriverStatusId() == 2 && oDLs.get(secondItem).getDriverStatusId() == 1)
						|| (oDLs.get(firstItem).getDriverStatusId() == 2 && oDLs.get(secondItem).getDriverStatusId() == 2)
						|| (oDLs.get(firstItem).getDriverStatusId() == 1 && oDLs.get(secondItem).getDriverStatusId() == 1))){
					
					oDriverLog.setStartDateTime(oDLs.get(firstItem).getStartDateTime());
					oDriverLog.setUtcStartDateTime(oDLs.get(firstItem).getUtcStartDateTime());
					oDriverLog.setStartLatitude(oDLs.get(firstItem).getStartLatitude());
					oDriverLog.setStartLongitude(oDLs.get(firstItem).getStartLongitude());
					oDriverLog.setPersonal(false);
					oDriverLog.setYardMove(false);
					oDriverLog.setDriverLogId(oDLs.get(firstItem).getDriverLogId());
					oDriverLog.setDriverId(oDLs.get(firstItem).getDriverId());
					oDriverLog.setProjectId(oDLs.get(firstItem).getProjectId());
					oDriverLog.setCurrentCyleId(oDLs.get(firstItem).getCurrentCyleId());
					oDriverLog.setViolation(oDLs.get(firstItem).isViolation());
					oDriverLog.setCreatedDate(oDLs.get(firstItem).getCreatedDate());
					totalMinutes = oDLs.get(firstItem).getTotalMinutes();
					
					if(oDLs.get(firstItem).getDriverStatusId() == 2){
						
						consecutiveSleeperBerthMinutes = oDLs.get(firstItem).getTotalMinutes();
					}
					CommonMergeRecordStatusId = oDLs.get(firstItem).getDriverStatusId(); // This will hold common driver status id for merge
					// The loop below always absorbs at least one record, so these first-record
					// values are always overwritten by the values from the run's last record.
					isAdverseException = oDLs.get(firstItem).isIsAdverseException(); 
					isShortHaul = oDLs.get(firstItem).isIsShortHaulException();
					
					oDriverLog.setIsShortHaulException(isShortHaul);
					oDriverLog.setIsAdverseException(isAdverseException);
					
					while(secondItem < size){
						
						if(oDLs.get(secondItem).getDriverStatusId() == 1 
								|| oDLs.get(secondItem).getDriverStatusId() == 2){ 
							
							//The exception flags follow the most recently merged record.
							if(oDLs.get(secondItem).isIsAdverseException()){
								
								isAdverseException = true;
							}
							else{
								
								isAdverseException = false;
							}

							if(oDLs.get(secondItem).isIsShortHaulException()){
								
								isShortHaul = true;
							}
							else{
								
								isShortHaul = false;
							} 
							
							// Unlike consolidatedDriverLogList, the cycle id follows the latest
							// merged record.
							oDriverLog.setCurrentCyleId(oDLs.get(secondItem).getCurrentCyleId());
							oDriverLog.setUtcEndDateTime(oDLs.get(secondItem).getUtcEndDateTime());
							oDriverLog.setEndDateTime(oDLs.get(secondItem).getEndDateTime());
							oDriverLog.setEndLatitude(oDLs.get(secondItem).getEndLatitude());
							oDriverLog.setEndLongitude(oDLs.get(secondItem).getEndLongitude());
							oDriverLog.setIsShortHaulException(isShortHaul);
							oDriverLog.setIsAdverseException(isAdverseException);
							
							if(oDLs.get(firstItem).isPersonal() || oDLs.get(secondItem).isPersonal()){
								
								PersonalStatusFound = true;
							}
							
							if(oDLs.get(firstItem).getTotalMinutes() >= 7 * 60 
									|| oDLs.get(secondItem).getTotalMinutes() >= 7 * 60){
								
								SB7HourFound = true;
							}
							
							if(oDLs.get(secondItem).getDriverStatusId() != CommonMergeRecordStatusId){
								
								CommonMergeRecordStatusId = 0;
							}
							
							//Consecutive Sleeper Berth minutes accrued to be verified.
							if(oDLs.get(secondItem).getDriverStatusId() == 2){
								
								consecutiveSleeperBerthMinutes = consecutiveSleeperBerthMinutes + oDLs.get(secondItem).getTotalMinutes();
							}
							else{
								
								consecutiveSleeperBerthMinutes = 0;
							}
							// Example: statuses 2 (200), 1 (100), 2 (250) reset the stretch at the
							// status 1 record, so the stretch peaks at 250 and no single record
							// reaches 420; the 550-minute run is saved as status 1.
							if(consecutiveSleeperBerthMinutes >= 7 * 60){

								SB7HourFound = true;
							}
														
							totalMinutes = totalMinutes + oDLs.get(secondItem).getTotalMinutes();
														
							++secondItem; 
							++skipIterationCount;
						}
						else{ //Indicates that the next status is neither 1 nor 2.
													
							break; //Quit loop
						}						
					}
				}							
								
				if(skipIterationCount > 0){
					
					if(CommonMergeRecordStatusId > 0){

						//This will happen only when all the current record and the merge count records lined up are matching in driver status id.
						oDriverLog.setDriverStatusId(CommonMergeRecordStatusId);
					}
					else if(SB7HourFound){ 
						
						oDriverLog.setDriverStatusId(2);
					}
					else{

						oDriverLog.setDriverStatusId(1);
					}

					oDriverLog.setTotalMinutes(totalMinutes);
					i = i + (skipIterationCount);
					
					consolidatedList.add(oDriverLog);
				}
				else{
					
					consolidatedList.add(oDLs.get(i));
				}
			}
			else{
				
				consolidatedList.add(oDLs.get(i));
			}
		}
		return consolidatedList;
	}
	
	/**
	 * First pass of the Canada rules: merges only runs that share the same status, 1 or 2, and
	 * keeps that status. It then hands the result to consolidatedCanadaOffDutyAndSBHours for the
	 * mixed 1-and-2 pass.
	 */
	public static List<DriverLog> consolidatedCanadaDriverLogList(List<DriverLog> driverLogDetails, boolean combineSBnOffDuty){
		
		List<DriverLog> oDLs = new ArrayList<DriverLog>();
		oDLs.addAll(driverLogDetails);
		
		GenericMethods.ascendingSortRecords(oDLs); // Ascending
		
		List<DriverLog> consolidatedList = new ArrayList<DriverLog>();
		
		for(int i = 0, size = oDLs.size() ; i < size ; i++){
			
			if((i + 1) < size){
				
				DriverLog oDriverLog = new DriverLog();
				
				double totalMinutes = 0;	
				int firstItem = i;
				int secondItem = (i + 1);
				boolean PersonalStatusFound = false;
				int skipIterationCount = 0;
				int CommonMergeRecordStatusId = 0;
				
				// Only runs of the same status (1 or 2) are merged here
				if((oDLs.get(firstItem).getDriverStatusId() == 2 && oDLs.get(secondItem).getDriverStatusId() == 2)
						|| (oDLs.get(firstItem).getDriverStatusId() == 1 && oDLs.get(secondItem).getDriverStatusId() == 1)){
					
					oDriverLog.setStartDateTime(oDLs.get(firstItem).getStartDateTime());
					oDriverLog.setUtcStartDateTime(oDLs.get(firstItem).getUtcStartDateTime());
					oDriverLog.setStartLatitude(oDLs.get(firstItem).getStartLatitude());
					oDriverLog.setStartLongitude(oDLs.get(firstItem).getStartLongitude());
					oDriverLog.setPersonal(false);
					oDriverLog.setYardMove(false);
					oDriverLog.setDriverLogId(oDLs.get(firstItem).getDriverLogId());
					oDriverLog.setDriverId(oDLs.get(firstItem).getDriverId());
					oDriverLog.setProjectId(oDLs.get(firstItem).getProjectId());
					oDriverLog.setCurrentCyleId(oDLs.get(firstItem).getCurrentCyleId());
					oDriverLog.setViolation(oDLs.get(firstItem).isViolation());
					oDriverLog.setCreatedDate(oDLs.get(firstItem).getCreatedDate());
					totalMinutes = oDLs.get(firstItem).getTotalMinutes();
										
					CommonMergeRecordStatusId = oDLs.get(firstItem).getDriverStatusId(); // This will hold common driver status id for merge
					
					// Stops at the end of the list or at the first record whose status differs, so
					// 1, 1, 2 merges only the two 1s and leaves the 2 for a later pass.
					while(secondItem < size && oDLs.get(secondItem).getDriverStatusId() == CommonMergeRecordStatusId){
						
						// The cycle id, end times and end coordinates are overwritten on each
						// pass, so they finish as the last absorbed record's values.
						oDriverLog.setCurrentCyleId(oDLs.get(secondItem).getCurrentCyleId());
						oDriverLog.setUtcEndDateTime(oDLs.get(secondItem).getUtcEndDateTime());
						oDriverLog.setEndDateTime(oDLs.get(secondItem).getEndDateTime());
						oDriverLog.setEndLatitude(oDLs.get(secondItem).getEndLatitude());
						oDriverLog.setEndLongitude(oDLs.get(secondItem).getEndLongitude());
						
						if(oDLs.get(firstItem).isPersonal() || oDLs.get(secondItem).isPersonal()){
							
							PersonalStatusFound = true;
						}
														
						totalMinutes = totalMinutes + oDLs.get(secondItem).getTotalMinutes();
													
						++secondItem; 
						++skipIterationCount;
					}
				}							
								
				if(skipIterationCount > 0){
					
					// CommonMergeRecordStatusId never changes inside the loop, so the merged
					// record keeps the first record's status.
					oDriverLog.setDriverStatusId(CommonMergeRecordStatusId);
					oDriverLog.setTotalMinutes(totalMinutes);
					i = i + (skipIterationCount);
					
					consolidatedList.add(oDriverLog);
				}
				else{
					consolidatedList.add(oDLs.get(i));
				}
			}
			else{
				
				consolidatedList.add(oDLs.get(i));
			}
		}
		// The second pass sorts again and may join these same-status blocks into larger status 2
		// records.
		return consolidatedCanadaOffDutyAndSBHours(consolidatedList);
	}
	
	/**
	 * Merges any run of adjacent status 1 and 2 records into one status 2 record, but only when
	 * the run totals at least 480 minutes; otherwise the records stay separate. Merged records are
	 * not personal or yard move, and they take the last record's cycle id and end data.
	 */
	public static List<DriverLog> consolidatedCanadaOffDutyAndSBHours(List<DriverLog> driverLogDetails){
		
		List<DriverLog> oDLs = new ArrayList<DriverLog>();
		oDLs.addAll(driverLogDetails);
		
		GenericMethods.ascendingSortRecords(oDLs); // Ascending
		
		List<DriverLog> consolidatedList = new ArrayList<DriverLog>();
		
		for(int i = 0, size = oDLs.size() ; i < size ; i++){
			
			if((i + 1) < size){
				
				DriverLog oDriverLog = new DriverLog();
				
				double totalMinutes = 0;	
				int firstItem = i;
				int secondItem = (i + 1);
				int skipIterationCount = 0;
								
				// Both the first and second records must be status 1 or 2 to start a run.
				if(((oDLs.get(firstItem).getDriverStatusId() == 1 && oDLs.get(secondItem).getDriverStatusId() == 2)
						|| (oDLs.get(firstItem).getDriverStatusId() == 2 && oDLs.get(secondItem).getDriverStatusId() == 1)
				|| (oDLs.get(firstItem).getDriverStatusId() == 2 && oDLs.get(secondItem).getDriverStatusId() == 2)
				|| (oDLs.get(firstItem).getDriverStatusId() == 1 && oDLs.get(secondItem).getDriverStatusId() == 1))){
					
					oDriverLog.setStartDateTime(oDLs.get(firstItem).getStartDateTime());
					oDriverLog.setUtcStartDateTime(oDLs.get(firstItem).getUtcStartDateTime());
					oDriverLog.setStartLatitude(oDLs.get(firstItem).getStartLatitude());
					oDriverLog.setStartLongitude(oDLs.get(firstItem).getStartLongitude());
					oDriverLog.setPersonal(false);
					oDriverLog.setYardMove(false);
					oDriverLog.setDriverLogId(oDLs.get(firstItem).getDriverLogId());
					oDriverLog.setDriverId(oDLs.get(firstItem).getDriverId());
					oDriverLog.setProjectId(oDLs.get(firstItem).getProjectId());
					oDriverLog.setCurrentCyleId(oDLs.get(firstItem).getCurrentCyleId());
					oDriverLog.setViolation(oDLs.get(firstItem).isViolation());
					oDriverLog.setCreatedDate(oDLs.get(firstItem).getCreatedDate());
					totalMinutes = oDLs.get(firstItem).getTotalMinutes();
										
					// Absorbs the rest of the 1-and-2 run, up to the end of the list or the first
					// other status, summing minutes as it goes.
					while(secondItem < size){
						
						if(oDLs.get(secondItem).getDriverStatusId() == 1 
								|| oDLs.get(secondItem).getDriverStatusId() == 2){ 
							
							oDriverLog.setCurrentCyleId(oDLs.get(secondItem).getCurrentCyleId());
							oDriverLog.setUtcEndDateTime(oDLs.get(secondItem).getUtcEndDateTime());
							oDriverLog.setEndDateTime(oDLs.get(secondItem).getEndDateTime());
							oDriverLog.setEndLatitude(oDLs.get(secondItem).getEndLatitude());
							oDriverLog.setEndLongitude(oDLs.get(secondItem).getEndLongitude());
							
							totalMinutes = totalMinutes + oDLs.get(secondItem).getTotalMinutes();
														
							++secondItem; 
							++skipIterationCount;
						}
						else{ //Indicates that the next status is neither 1 nor 2.
													
							break; //Quit loop
						}						
					}
				}							
								
				// A merged run is kept only when it covers at least 480 minutes
				if(skipIterationCount > 0 && totalMinutes >= 480){
					
					// The result is status 2 whatever the mix. Example: 1 (300) followed by 2
					// (200) becomes one 500-minute status 2 record, and i moves past both.
					oDriverLog.setDriverStatusId(2);
					oDriverLog.setTotalMinutes(totalMinutes);
					i = i + (skipIterationCount);
					
					consolidatedList.add(oDriverLog);
				}
				else{
					
					totalMinutes = 0;
					// Run too short: record i is emitted unchanged and the next pass retries from
					// i + 1. Example: 1 (300) then 2 (100) totals 400, so both records stay
					// separate.
					consolidatedList.add(oDLs.get(i));
				}
			}
			else{
				
				consolidatedList.add(oDLs.get(i));
			}
		}
		return consolidatedList;
	}
}
