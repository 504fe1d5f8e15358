/*
 * Launches the CSV validator batch with hard-coded arguments and a logging-config system property.
 */
package com.evnozo.exec;

import com.evnozo.batch.CSVFileValidatorExecutor;

import java.sql.SQLException;

public class NikelCSVFileValidator {
	
    public static void main(String[] args) throws SQLException {
    	// Replaces the caller's arguments entirely, so command-line input never reaches the
    	// executor.
    	args =  new String[4];
    	args[0]="L000001";
    	args[1]="36CL014";
    	args[2]="v0.01";
    	args[3]="/home/user/Documents/SampleProject/AppValidator/passed/";
    	System.setProperty("batch.evnozo.log.properties", "config/batch.evnozo.log.properties");
    	CSVFileValidatorExecutor.main(args);
    }

}
