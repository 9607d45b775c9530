/*
 * Runs one local rules check: it reads JSON text from a fixed file path, prints it with a trailing
 * marker, parses it into a DriverDetail and passes that to LocalCalls.canadaOnDutyRules.
 */
package rules;

import common.GenericMethods;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import models.DriverDetail;

import webapi.LocalCalls;

public class Test
{   
    public static void main(String[] args)
    {
        String data ="";
        try 
        {
            data = new String(Files.readAllBytes(Paths.get("E:\\JSon1.txt")));
        }
        catch (IOException e) 
        {
            e.printStackTrace();
        }
        System.out.println(data + "v");
        DriverDetail oDriverDetail = GenericMethods.parseJSON(data);		
        LocalCalls localCalls = new LocalCalls();
        
        if(oDriverDetail!=null)
        {
        	localCalls.canadaOnDutyRules(oDriverDetail);
        }
    }
}
