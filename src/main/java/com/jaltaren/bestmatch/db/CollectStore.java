/*
 * Reads and writes the four tables of BestMatchDbHelper: products keyed by num_iid, a guess list
 * that saveGuess caps at 10, dated messages, and loves keyed by content_id. Each method except
 * saveGuess opens a writable database, runs one statement or query and closes it, so no connection
 * is held between calls and saveGuess spans several separate opens with no transaction. The list
 * getters return null, not an empty list, when their table has no rows, and the single-row getters
 * return null when nothing matches.
 */
package com.jaltaren.bestmatch.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jaltaren.bestmatch.model.Category;
import com.jaltaren.bestmatch.model.MatchChoiceBean;
import com.jaltaren.bestmatch.model.MessageBean;
import com.jaltaren.bestmatch.model.Product;

import java.util.ArrayList;
import java.util.List;

public class CollectStore {
	private BestMatchDbHelper dbHelper;
	/**
	 * These names repeat the private ones in BestMatchDbHelper and must stay equal to them.
	 */
	private static final String bestMatchTable="bestmatchtable";
	private static final String guessTable="bestmatchguesstable";
	private static final String messageTable="bestmatchmessagetable";
	private static final String loveTable="bestmatchlovetable";
    public CollectStore(Context context){
    	dbHelper=new BestMatchDbHelper(context);
    }
    
    /**
     * Moves categoryId to the end of the list: a stored id is deleted and inserted again, a new id
     * is appended, and when 10 are already stored the first one read is removed first. Example:
     * with ids 1 to 10 stored, saving 11 removes 1 and adds 11; saving 5 removes 5 and adds it
     * after 10. categoryId must not be null once any guess exists, since equals is called on it.
     */
    public void saveGuess(String categoryId){
    	List<Category> guessList=getGuesses();
    	if (guessList!=null) {
			boolean isAdd=true;
			for (int i = 0; i < guessList.size(); i++) {
				if (categoryId.equals(guessList.get(i).getId())) {
					isAdd=false;
					deleteGuess(categoryId);
					insertGuess(categoryId);
					break;
		        }
			}
			if (isAdd) {
				if (guessList.size()<10) {
					insertGuess(categoryId);
				}else {
					// Position 0 is the first row the unordered select returned; deleteGuess
					// removes every row holding that id.
					deleteGuess(guessList.get(0).getId());
					insertGuess(categoryId);
				}
			}
		}else {
			// getGuesses returns null only for an empty table.
			insertGuess(categoryId);
		}
    }
    
    
    /**
     * Appends without any check; only saveGuess keeps ids unique and the count at 10.
     */
    public void insertGuess(String categoryId){
    	SQLiteDatabase db=dbHelper.getWritableDatabase();
		ContentValues values=new ContentValues();
		values.put("guess_cat", categoryId);
		db.insert(guessTable, null, values);//第二个参数是 强行插入null 值 得到的是无效的值
		db.close();
    }
    
    public void insertProduct(String num_iid,String title,String pic_url,String now_price,String origin_price,String discount){
		SQLiteDatabase db=dbHelper.getWritableDatabase();
		ContentValues values=new ContentValues();
		values.put("num_iid", num_iid);
		values.put("title", title);
		values.put("pic_url", pic_url);
		values.put("now_price", now_price);
		values.put("origin_price", origin_price);
		values.put("discount", discount);
		db.insert(bestMatchTable, null, values);//第二个参数是 强行插入null 值 得到的是无效的值
		db.close();
	}
    
    public void deleteProduct(String key){
		SQLiteDatabase db=dbHelper.getWritableDatabase();
		// Removes every row with this num_iid, as the table does not keep keys unique.
		db.delete(bestMatchTable, "num_iid=?", new String[]{key});
		db.close();
		
	}
    
    public void deleteGuess(String key){
    	SQLiteDatabase db=dbHelper.getWritableDatabase();
    	db.delete(guessTable, "guess_cat=?", new String[]{key});
    	db.close();
    }
    
    public void clearProducts(){
    	SQLiteDatabase db=dbHelper.getWritableDatabase();
    	// A null where clause deletes every row in the table.
    	db.delete(bestMatchTable, null, null);
    	db.close();
    }
    
    public Product getProduct(String key){
    	SQLiteDatabase db=dbHelper.getWritableDatabase();
    	Cursor cursor=db.rawQuery("select * from "+bestMatchTable+" where num_iid=?", new String[]{key});
    	cursor.moveToFirst();
    	Product bestMatchProduct=null;
    	// On an empty cursor moveToFirst leaves it after the last row, so the loop body never runs
    	// and null is returned; with several matches the last row read wins.
    	while(!cursor.isAfterLast()){
    		// Only the six stored columns are filled; the last three Product arguments have no
    		// column and stay null.
    		bestMatchProduct=new Product(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5), null, null, null);
    		cursor.moveToNext();
    	}
    	cursor.close();
    	db.close();
    	return bestMatchProduct;
    }
    
    public List<Category> getGuesses(){
    	SQLiteDatabase db=dbHelper.getWritableDatabase();
    	List<Category> guessList=new ArrayList<Category>();
    	Cursor cursor=db.rawQuery("select * from "+guessTable, null);
    	cursor.moveToFirst();
    	Category guess=null;
    	while(!cursor.isAfterLast()){
    		guess=new Category(cursor.getString(0), "-1");//只有第一个是有值的
        	guessList.add(guess);
        	cursor.moveToNext();
    	}
    	cursor.close();
    	db.close();
    	// guess stays null only when no row was read, so an empty table yields null; getProducts,
    	// getMessages and getLoves use the same rule.
    	return guess!=null?guessList:null;
    }
    
    public List<Product> getProducts(){
    	SQLiteDatabase db=dbHelper.getWritableDatabase();
    	List<Product> productList=new ArrayList<Product>();
    	Cursor cursor=db.rawQuery("select * from "+bestMatchTable,null);
    	cursor.moveToFirst();
    	
    	Product product=null;
    	while(!cursor.isAfterLast()){
    		product = new Product(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5), null, null, null);
    		productList.add(product);
        	cursor.moveToNext();
        }
    	cursor.close();
    	db.close();
    	return product!=null?productList:null;
    }
    
    public void insertMessage(String date,String msg){
    	SQLiteDatabase db=dbHelper.getWritableDatabase();
		ContentValues values=new ContentValues();
		values.put("date", date);
		values.put("msg", msg);
		db.insert(messageTable, null, values);//第二个参数是 强行插入null 值 得到的是无效的值
		db.close();
    }
    
    public List<MessageBean> getMessages(){
    	SQLiteDatabase db=dbHelper.getWritableDatabase();
    	List<MessageBean> messageList=new ArrayList<MessageBean>();
    	Cursor cursor=db.rawQuery("select * from "+messageTable, null);
    	cursor.moveToFirst();
    	MessageBean message=null;
    	while(!cursor.isAfterLast()){
    		// Columns are read by position, date first and msg second, matching the create order.
    		message=new MessageBean(cursor.getString(0), cursor.getString(1));
        	messageList.add(message);
        	cursor.moveToNext();
    	}
    	cursor.close();
    	db.close();
    	return message!=null?messageList:null;
    }
    
    public void deleteMessage(String date){
		SQLiteDatabase db=dbHelper.getWritableDatabase();
		// Deletes every message whose date text equals this exactly, so messages sharing a date go
		// together.
		db.delete(messageTable, "date=?", new String[]{date});
		db.close();
	}
    
    public void clearMessages(){
		SQLiteDatabase db=dbHelper.getWritableDatabase();
		db.delete(messageTable, null, null);
		db.close();
	}
    
    public void insertLove(String pic_url,String love,String content_id,String count){
		SQLiteDatabase db=dbHelper.getWritableDatabase();
		ContentValues values=new ContentValues();
		values.put("pic_url", pic_url);
		values.put("love", love);
		values.put("content_id", content_id);
		values.put("count", count);
		db.insert(loveTable, null, values);//第二个参数是 强行插入null 值 得到的是无效的值
		db.close();
	}
    
    public List<MatchChoiceBean> getLoves(){
    	SQLiteDatabase db=dbHelper.getWritableDatabase();
    	List<MatchChoiceBean> loveList=new ArrayList<MatchChoiceBean>();
    	Cursor cursor=db.rawQuery("select * from "+loveTable, null);
    	cursor.moveToFirst();
    	MatchChoiceBean love=null;
    	while(!cursor.isAfterLast()){
    		// Positions follow the create order: pic_url, love, content_id, count.
    		love=new MatchChoiceBean(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3));
        	loveList.add(love);
        	cursor.moveToNext();
    	}
    	cursor.close();
    	db.close();
    	return love!=null?loveList:null;
    }
    
    public MatchChoiceBean getLoveByContentId(String contentId){
    	SQLiteDatabase db=dbHelper.getWritableDatabase();
    	MatchChoiceBean love=null;
    	// As in getProduct, the last matching row is kept and null means no match.
    	Cursor cursor=db.rawQuery("select * from "+loveTable+" where content_id=?", new String[]{contentId});
    	cursor.moveToFirst();
    	while(!cursor.isAfterLast()){
    		love=new MatchChoiceBean(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3));
        	cursor.moveToNext();
    	}
    	cursor.close();
    	db.close();
    	return love;
    }
    
    public void deleteLove(String contentId){
		SQLiteDatabase db=dbHelper.getWritableDatabase();
		// Removes every love row with this content_id.
		db.delete(loveTable, "content_id=?", new String[]{contentId});
		db.close();
		
	}
    
    public void clearLoves(){
		SQLiteDatabase db=dbHelper.getWritableDatabase();
		db.delete(loveTable, null, null);
		db.close();
	}


}
