/*
 * Operations on stored render records: listing, counting, averaging render speed overall or per
 * screen, inserting and deleting. RenderSummaryDaoImpl implements them with raw SQL over
 * render_table.
 */
package io.ralvotro.core.store;

import java.util.List;

/**
 * RenderSummaryDao
 */
public interface RenderSummaryDao {
    List<RenderSummary> findMoreThanSpeed(String speed);
    List<RenderSummary> getAll();
    int getSize();
    int getSize(String screenName);
    List<RenderSummary> loadAllByIds(int[] ids);
    int findAvg();
    int findAvg(String screenName);
    int findTopAvg(int limit);
    int findTopAvg(int limit, String screenName);
    void insertAll(RenderSummary... users);
    void delete(RenderSummary user);
    void deleteLimit(int limit);
}
