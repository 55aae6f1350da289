/*
 * Gives access to a prebuilt SQLite word database shipped as the asset "wordsearch". open makes
 * the inner helper check for the file at a fixed path, copy the asset byte by byte if the file is
 * missing, and then open it read-write into mDb, a field shared by the outer and inner classes.
 * getWordsForLang reads from mDb, so open must come first and close last.
 */
package com.game.wordsearch.dictionary;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public  class WordsDbAdapter 
{
	private SQLiteDatabase mDb;
	private DatabaseHelper mDbHelper;
	/**
	 * Must agree with the location where the helper creates its database, since the copy and both
	 * opens use this path.
	 */
	private static String DATABASE_PATH = "/data/data/com.game.wordsearch/databases/";
	private final String DATABASE_NAME = "wordsearch.sqlite";
	private final int DB_VERSION = 1;
	private final String TABLE_ROW_ID = "id";
	private final String TABLE_ROW_ONE_NAME = "val";
	private Context mContext;
	
	public WordsDbAdapter(Context context) 
	{
		mContext = context;
	}
	
	/**
	 * An IOException from the copy is only printed; the open then runs anyway and its failure
	 * reaches the caller as an exception.
	 */
	public WordsDbAdapter open() throws SQLException 
	{
		mDbHelper = new DatabaseHelper(mContext);
		try
		{
			mDbHelper.createDataBase();
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
		mDbHelper.openDataBase();
		
		return this;
	}
	
	/**
	 * Call only after open, since mDbHelper is null before it. mDb stays null when open failed.
	 */
	public void close() 
	{
		mDbHelper.close();
		if (mDb != null)
			mDb.close();
	}
	
	/**
	 * Repeats the steps of open with a fresh helper and hands back the opened database.
	 */
	public SQLiteDatabase getWritableDatabase()
	{
		mDbHelper = new DatabaseHelper(mContext);
		
		try
		{
			mDbHelper.createDataBase();
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
		mDbHelper.openDataBase();
		
		return mDb;
	}
	
	/**
	 * tableName goes into the SQL as a table name. Returns at most 100 val strings in random
	 * order, because the LIMIT rides on the orderBy argument. Returns an empty list on
	 * SQLException or an empty table.
	 */
	public ArrayList<String> getWordsForLang(String tableName)
	{
		ArrayList<String> dataArrays = new ArrayList<String>();
	    Cursor cursor = null;
	    
	    try 
	    {
	    	cursor = mDb.query(tableName, new String[] {
	    			TABLE_ROW_ID, TABLE_ROW_ONE_NAME}, null, null, null, null,"RANDOM() LIMIT 100");

	    	cursor.moveToFirst();
	    	
	    	if(!cursor.isAfterLast()) 
	    	{
	    		do 
	    		{
	    			// Column 1 is val, following the order of the projection above.
	    			String name = cursor.getString(1);
	    			dataArrays.add(name);
	    		} 
	    		while (cursor.moveToNext());
	    	}
	    } 
	    catch (SQLException e) 
	    {
	    	Log.e("DB Error", e.toString());
	    	e.printStackTrace();
	    }
	    finally 
	    {
	    	if (cursor != null) 
	    	{
		    	cursor.close();
		    }
	    }
	    
	    return dataArrays;
	}	
	
	private class  DatabaseHelper extends SQLiteOpenHelper
	{	  
	    public  DatabaseHelper(Context context) 
	    {
	    	super(context, DATABASE_NAME, null, DB_VERSION);
	    }
	    
	    public void createDataBase() throws IOException
	    {
	    	boolean dbExist = checkDataBase();
	    	
	    	if(!dbExist)
	    	{ 
	    		// Has SQLiteOpenHelper create its database file before the copy writes over the
	    		// same path.
	    		this.getWritableDatabase();
	    		try 
	    		{
	    			copyDataBase();
	    		} 
	    		
	    		catch (IOException e) 
	    		{
	    			throw e;
	    		}
	    	}
	    }
	    
	    private boolean checkDataBase()
	    {
	    	SQLiteDatabase checkDB = null;
	    	
	    	try
	    	{
	    		String myPath = DATABASE_PATH + DATABASE_NAME;
	    		// Opened read-only just to probe for the file; a SQLiteException leaves checkDB
	    		// null, which means absent.
	    		checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
	    	}
	    	catch(SQLiteException e)
	    	{
	    		//database does't exist yet.
	    	}
	 
	    	if(checkDB != null)
	    	{
	    		checkDB.close();
	    	}
	    	
	    	return checkDB != null ? true : false;
	    }
	 
	    /**
	     * Copies your database from your local assets-folder to the just created empty database in the
	     * system folder, from where it can be accessed and handled.
	     * This is done by transfering bytestream.
	     * */
	    private void copyDataBase() throws IOException
	    {
	    	String outFileName = DATABASE_PATH + DATABASE_NAME;
	    	OutputStream databaseOutput = new FileOutputStream(outFileName);
	    	
	    	// Copies in 1024-byte chunks; read returns -1 at the end of the stream, which ends the
	    	// loop.
	    	byte[] buffer = new byte[1024];
	    	
	    	InputStream databaseInput = mContext.getAssets().open("wordsearch");
	    	
	    	while (true)
	    	{
	    		int length = databaseInput.read(buffer);
	    		if(length > 0)
	    		{
	    			databaseOutput.write(buffer, 0, length);
	  		  		databaseOutput.flush();
	    		}
	    		else
	    		{
	    			break;
	    		}
	    	}
	    	//Close the streams
	    	databaseInput.close();
	    	
	    	databaseOutput.flush();
	        databaseOutput.close();
	    }
	    
	    public void openDataBase() throws SQLException
	    {
	    	String myPath = DATABASE_PATH + DATABASE_NAME;
	    	// Sets the outer mDb, which every query in getWordsForLang uses.
	    	mDb =  SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
	    }
	    
	    /**
	     * Left empty because the tables come from the copied asset, not from SQL here.
	     */
	    @Override
		public void onCreate(SQLiteDatabase db)
		{
		}
	 
		@Override
		public void onUpgrade(SQLiteDatabase db,int oldVersion, int newVersion) 
		{
			// Removes the database file by its full path when the helper reports a version change.
			String myPath = DATABASE_PATH + DATABASE_NAME;
	    	try
	    	{
		    	mContext.deleteDatabase(myPath);
	    	}
	    	catch( SQLiteException e )
	    	{
	    	}
		}
	}
}
