/*
 * Runs Room queries and inserts for either preference rows or tag rows, with the row kind chosen
 * by the constructor argument. The constructor stores the database and picks one insert adapter.
 * Each insert method casts that adapter to its own type, so a method works only on an instance
 * built for the matching kind. Each read acquires a pooled query, binds the argument, and releases
 * the query together with the cursor in a finally block.
 */
package app.data

import android.database.Cursor
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.work.impl.WorkDatabase_Impl
import dbutil.RoomQueryUtil

// Serves preference queries (kind 0) or tag queries (kind 1).
class PreferenceDao(database: WorkDatabase_Impl, kind: Int) : PreferenceQueries, TagQueries {

    val database: WorkDatabase_Impl
    val insertionAdapter: EntityInsertionAdapter<*>

    init {
        // Any kind other than 1, including 0 and negative values, selects the preference adapter.
        when (kind) {
            1 -> {
                this.database = database
                insertionAdapter = TagInsertAdapter(database, 1)
                TagStatement(database, 3)
            }
            else -> {
                this.database = database
                insertionAdapter = PreferenceInsertAdapter(database, 0)
            }
        }
    }

    override fun insertPreference(preference: Preference) {
        val db: RoomDatabase = database
        db.assertNotSuspendingTransaction()
        // If setTransactionSuccessful is not reached, endTransaction in the finally block rolls
        // the insert back.
        db.beginTransaction()
        try {
            (insertionAdapter as PreferenceInsertAdapter).insert(preference)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    override fun getTags(workSpecId: String): ArrayList<String> {
        val query = RoomSQLiteQuery.acquire("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?", 1)
        query.bindString(1, workSpecId)
        val db: RoomDatabase = database
        db.assertNotSuspendingTransaction()
        val cursor: Cursor = RoomQueryUtil.query(db, query, false)
        val list: ArrayList<String>
        try {
            // The list is sized to the row count, and DISTINCT keeps each tag once.
            list = ArrayList(cursor.count)
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0))
            }
        } finally {
            cursor.close()
            query.release()
        }
        return list
    }

    override fun getLongValue(key: String): Long? {
        val query = RoomSQLiteQuery.acquire("SELECT long_value FROM Preference where `key`=?", 1)
        query.bindString(1, key)
        val db: RoomDatabase = database
        db.assertNotSuspendingTransaction()
        val cursor: Cursor = RoomQueryUtil.query(db, query, false)
        try {
            // Returns null both when no row matches the key and when the stored value is null.
            return if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else null
        } finally {
            cursor.close()
            query.release()
        }
    }

    override fun insertTags(id: String, tags: Set<String>) {
        // Each tag gets its own transaction, so a failure partway keeps the tags already inserted;
        // an empty set inserts nothing.
        for (tag in tags) {
            val workTag = WorkTag(tag, id)
            val db: RoomDatabase = database
            db.assertNotSuspendingTransaction()
            db.beginTransaction()
            try {
                (insertionAdapter as TagInsertAdapter).insert(workTag)
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
    }
}
