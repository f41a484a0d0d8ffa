package com.brabelor.framework.db;

import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.handlers.BeanListHandler;
import org.h2.jdbcx.JdbcConnectionPool;
import org.h2.tools.RunScript;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import javax.sql.DataSource;

/**
 * Stands in for the platform's pool factory: one H2 pool of connections to the system property
 * db.url. When the pool is made, schema.sql and the stand-in's platform-schema.sql are run, then
 * the file that db.data names, if set.
 */
public class DbPoolFactory {
    private static DbPoolFactory instance;
    private final JdbcConnectionPool pool;

    private DbPoolFactory() throws Exception {
        pool = JdbcConnectionPool.create(System.getProperty("db.url", "jdbc:h2:mem:platform;DB_CLOSE_DELAY=-1"), "sa", "");
        try (Connection conn = pool.getConnection()) {
            for (String script : new String[] {"/schema.sql", "/platform-schema.sql"}) {
                run(conn, new InputStreamReader(DbPoolFactory.class.getResourceAsStream(script), StandardCharsets.UTF_8));
            }
            String data = System.getProperty("db.data");
            if (data != null && !data.isEmpty()) {
                run(conn, new InputStreamReader(new FileInputStream(data), StandardCharsets.UTF_8));
            }
        }
    }

    private static void run(Connection conn, Reader reader) throws Exception {
        try (Reader r = reader) {
            RunScript.execute(conn, r);
        }
    }

    public static synchronized DbPoolFactory getInstance() {
        if (instance == null) {
            try {
                instance = new DbPoolFactory();
            } catch (Exception e) {
                throw new IllegalStateException("cannot make the database pool", e);
            }
        }
        return instance;
    }

    public DataSource getPool() {
        return pool;
    }

    /**
     * The rows of a query, each mapped onto a bean whose properties are named as the columns.
     */
    public <T> List<T> query(Class<T> type, String sql, Object... params) {
        try {
            return new QueryRunner(pool).query(sql, new BeanListHandler<T>(type), params);
        } catch (SQLException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }
}
