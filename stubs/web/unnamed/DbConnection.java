package unnamed;

import android.database.sqlite.SQLiteDatabase;

/** Stands in for Room's (2.7) SQLite driver connection: one open database that statements run on. */
public class DbConnection {
    public final SQLiteDatabase database;

    public DbConnection(SQLiteDatabase database) {
        this.database = database;
    }

    public void execSQL(String sql) {
        database.execSQL(sql);
    }

    public void close() {
        database.close();
    }
}
