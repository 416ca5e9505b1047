package unnamed;

import kotlin.jvm.functions.Function0;

public final class ReadOnlyStatementFactory implements Function0
{
	public final byte kind;
	public final TaskDispatcher database;
	public final String sql;

	public ReadOnlyStatementFactory(TaskDispatcher database, String str, byte b)
	{
		this.kind = b;
		this.database = database;
		this.sql = str;
	}

	@Override
	public final Object invoke()
	{
		byte b = this.kind;
		String str = this.sql;
		TaskDispatcher database = this.database;
		switch (b)
		{
			case 0:
			{
				Message2 prepare = database.prepare(str);
				// In SQLite, query_only = 1 makes the connection refuse any change to the database
				// file.
				ResponseConverter.execute(prepare, "PRAGMA query_only = 1");
				return prepare;
			}
			default:
				return database.prepare(str);
		}
	}
}
