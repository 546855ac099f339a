/*
 * Maps HotSearchBean objects to the HOT_SEARCH_BEAN SQLite table through greenDAO. Properties
 * describes the four columns by ordinal 0 to 3, and createTable and dropTable manage the schema.
 * bindValues writes an entity into statement parameters 1 to 4, and readKey and readEntity read
 * the same columns back from a cursor at a given offset. After an insert, updateKeyAfterInsert
 * stores the generated row id in the entity so later updates and deletes can find it by key.
 */
package db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ixdabex.moneygovernor.bean.HotSearchBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HOT_SEARCH_BEAN".
*/
public class HotSearchBeanDao extends AbstractDao<HotSearchBean, Long> {

    public static final String TABLENAME = "HOT_SEARCH_BEAN";

    /**
     * Properties of entity HotSearchBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, stored in the "_id" column. Property ordinals must match
         * the column order in createTable and the cursor offsets used in readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Product_name = new Property(1, String.class, "product_name", false, "PRODUCT_NAME");
        public final static Property HotCount = new Property(2, int.class, "hotCount", false, "HOT_COUNT");
        public final static Property App_key = new Property(3, String.class, "app_key", false, "APP_KEY");
    }


    public HotSearchBeanDao(DaoConfig config) {
        super(config);
    }
    
    public HotSearchBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement becomes CREATE TABLE IF NOT EXISTS, so a repeated
        // call does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"HOT_SEARCH_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PRODUCT_NAME\" TEXT," + // 1: product_name
                "\"HOT_COUNT\" INTEGER NOT NULL ," + // 2: hotCount
                "\"APP_KEY\" TEXT);"); // 3: app_key
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOT_SEARCH_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HotSearchBean entity) {
        // Clearing first means a null field leaves its parameter as SQL NULL rather than a value
        // left over from the previous entity bound to the reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound, so SQLite assigns the AUTOINCREMENT key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String product_name = entity.getProduct_name();
        if (product_name != null) {
            stmt.bindString(2, product_name);
        }
        // hotCount is a primitive int and its column is NOT NULL, so it is always bound.
        stmt.bindLong(3, entity.getHotCount());
 
        String app_key = entity.getApp_key();
        if (app_key != null) {
            stmt.bindString(4, app_key);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HotSearchBean entity) {
        // Same binding as the DatabaseStatement overload, applied to a raw Android
        // SQLiteStatement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String product_name = entity.getProduct_name();
        if (product_name != null) {
            stmt.bindString(2, product_name);
        }
        stmt.bindLong(3, entity.getHotCount());
 
        String app_key = entity.getApp_key();
        if (app_key != null) {
            stmt.bindString(4, app_key);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Columns are read relative to offset, so an entity can sit after other columns in a
        // cursor. With offset 5, for example, id is column 5 and app_key is column 8.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public HotSearchBean readEntity(Cursor cursor, int offset) {
        // Nullable columns go through isNull first. hotCount is read directly with getInt because
        // its column cannot hold NULL.
        HotSearchBean entity = new HotSearchBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // product_name
            cursor.getInt(offset + 2), // hotCount
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // app_key
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HotSearchBean entity, int offset) {
        // Refills an existing entity in place, using the same column order as the constructing
        // overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProduct_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHotCount(cursor.getInt(offset + 2));
        entity.setApp_key(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(HotSearchBean entity, long rowId) {
        // rowId is the key SQLite assigned on insert; writing it back lets the same object be
        // updated or deleted afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(HotSearchBean entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(HotSearchBean entity) {
        // Unlike getKey, this dereferences the entity directly, so a null entity throws
        // NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true permits greenDAO update calls and readEntity refills for this entity
        // type.
        return true;
    }

}
