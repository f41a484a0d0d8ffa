package com.brabelor.framework.api.mvc.dao;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.sql.DataSource;

/**
 * Stands in for the platform's DAO: connections from the pool, and quiet close calls that
 * accept null.
 */
public class GeneralDao {
    private final DataSource pool;

    public GeneralDao(DataSource pool, Connection conn) {
        this.pool = pool;
    }

    public Connection loadNewConnection() throws SQLException {
        return pool.getConnection();
    }

    public void closeResultSetFinal(ResultSet rs) {
        close(rs);
    }

    public void closeStatementFinal(Statement st) {
        close(st);
    }

    public void releaseConnection(Connection conn) {
        close(conn);
    }

    private static void close(AutoCloseable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Exception e) {
            // nothing to do: the resource is given up either way
        }
    }
}
