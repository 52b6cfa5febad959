/*
 * Stores messages per user in a private SQLite table, keyed by user id and message key, with
 * status 0 for saved and 1 for taken. The constructor opens the database and creates the table.
 * Callers save rows, list a user's status-0 rows, mark rows 1 and remove single rows. Status-1
 * rows are purged from inside updateTempMessageStatus at most once per five minutes. Every method
 * catches and logs its exceptions instead of throwing them.
 */
package com.belvavik.app.common.im.aidl;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.belvavik.app.common.beans.TempMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * DB操作的公共类，所有该服务内的DB操作均需要在这个类的基础上开发，进行代码重用
 */
public class ServiceDBConnector {

	/**
	 * 预定间隔时间为5分钟
	 */
	private static final long INTERVAL_TIME = 5 * 60 * 1000;

	/**
	 * Null if init() failed; each method's database call then throws inside its own try and is
	 * caught, so reads return false or an empty list.
	 */
	private SQLiteDatabase sqliteDatabase;
	private Context context;

	private static final String SQL_IS_MESSAGE_EXISTED = "SELECT count(*) FROM im_temp_message WHERE im_uid=? AND im_key=? ";

	private static final String SQL_SAVE_TEMP_MESSAGE = "INSERT INTO im_temp_message(im_uid,im_key,im_status,im_content) VALUES(?,?,?,?)";

	private static final String SQL_REMOVE_TEMP_MESSAGE = "DELETE FROM im_temp_message WHERE im_uid=? AND im_key=?";

	/**
	 * 用于清除状态为已读的临时消息
	 */
	private static final String SQL_CLEAN_TEMP_MESSAGE = "DELETE FROM im_temp_message WHERE im_status=1";
	/**
	 * 更改临时消息状态，当客户端getTempMessageList后，更新状态为1，并不立即删除
	 */
	private static final String SQL_UPDATE_TEMP_MESSAGE_STATUS = "UPDATE im_temp_message SET im_status=? WHERE im_uid=? AND im_key=?";
	private static final String SQL_QUERY_USER_TEMP_MESSAGE = "SELECT * FROM im_temp_message WHERE im_uid=? AND im_status=0";

	/**
	 * Static, so all instances share the purge interval; it starts at 0, so the first status
	 * update in a process purges at once.
	 */
	private static volatile long lastTime;

	public ServiceDBConnector(Context context) {
		this.context = context;
		init();
	}

	/**
	 * 查询uid+key对应的记录是否存在
	 * 
	 * @param userId
	 * @param messageKey
	 * @return 存在返回true，不存在或查询出错返回false
	 */
	public boolean isMessageExist(String userId, String messageKey) {
		// count(*) always yields one row; try-with-resources closes the cursor on every path.
		try (Cursor cursor = sqliteDatabase.rawQuery(SQL_IS_MESSAGE_EXISTED, new String[] { userId, messageKey })) {
			// 不存在的情况
			if (!cursor.moveToNext() || cursor.getInt(0) <= 0) {
				return false;
			}
			// 已存在
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 将临时消息保存到本地
	 * 
	 * @param message
	 *            临时消息信息
	 */
	public void saveTempMessage(TempMessage message) {
		try {
			// Rows start at status 0; the table has no unique key, so saving the same user and key
			// twice leaves two rows.
			sqliteDatabase.execSQL(SQL_SAVE_TEMP_MESSAGE,

					new Object[] { message.getUserId(), message.getMessageKey(), 0, message.getContent() });
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void removeTempMessage(String userId, String messageKey) {
		try {
			sqliteDatabase.execSQL(SQL_REMOVE_TEMP_MESSAGE, new Object[] { userId, messageKey });
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void cleanTempMessage() {
		try {
			sqliteDatabase.execSQL(SQL_CLEAN_TEMP_MESSAGE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 更改单个临时消息的状态
	 * 
	 * @param userId
	 * @param messageKey
	 * @param status
	 *            临时消息的状态：0已保存，未取出，1已取出
	 */
	public void updateTempMessageStatus(String userId, String messageKey, int status) {
		// 清除已消费的消息离现在超过预定时间才开始清除
		if (System.currentTimeMillis() - lastTime > INTERVAL_TIME) {
			// Example: with lastTime 0 and INTERVAL_TIME 300000 ms the first call purges, and a
			// call 200000 ms later skips the purge.
			cleanTempMessage();
			lastTime = System.currentTimeMillis();
		}
		try {
			sqliteDatabase.execSQL(SQL_UPDATE_TEMP_MESSAGE_STATUS, new Object[] { status, userId, messageKey });
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取某用户未读消息列表
	 * 
	 * @param userId
	 * @return
	 */
	public List<TempMessage> getTempMessageList(String userId) {
		// A null or empty user id returns an empty list without querying.
		if (TextUtils.isEmpty(userId)) {
			return new ArrayList<>();
		}

		Cursor cursor = null;
		try {
			cursor = sqliteDatabase.rawQuery(SQL_QUERY_USER_TEMP_MESSAGE, new String[] { userId });
			List<TempMessage> tempMessageList = new ArrayList<>();
			TempMessage tempMessage;
			while (cursor.moveToNext()) {
				tempMessage = new TempMessage();
				tempMessage.setUserId(userId);
				// Columns are read by position in table order: 1 is im_key, 2 is im_status, 3 is
				// im_content; the user id comes from the argument.
				tempMessage.setMessageKey(cursor.getString(1));
				tempMessage.setStatus(cursor.getInt(2));
				tempMessage.setContent(cursor.getString(3));
				tempMessageList.add(tempMessage);
			}

			return tempMessageList;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return new ArrayList<>();
	}

	private void init() {
		// The database name carries the app version code, falling back to 100 when package info is
		// unavailable, so each new version starts with a fresh database.
		try {
			// 获取当前软件包信息
			PackageInfo info = getPackageInfo();
			// 获取当前软件版本号，数据库名随版本变化
			int versionCode = (info == null ? 100 : info.versionCode);
			// 获取或创建一个本地数据库
			sqliteDatabase = context.openOrCreateDatabase("edp_app_daemon_db_" + versionCode, Context.MODE_PRIVATE,
					null);
			// 临时消息表，im_status: 0 已接收未取出，1 已取出可删除
			sqliteDatabase.execSQL("CREATE TABLE IF NOT EXISTS im_temp_message(im_uid VARCHAR(30),im_key VARCHAR(50),im_status INT(1) DEFAULT 0,im_content TEXT)");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns null when the lookup fails; init() then uses its fallback version.
	 */
	private PackageInfo getPackageInfo() {
		PackageInfo info = null;
		try {
			info = context.getPackageManager().getPackageInfo(context.getPackageName(),
					PackageManager.GET_CONFIGURATIONS);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return info;
	}
}
