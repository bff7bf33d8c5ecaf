/*
 * Reads and rewrites the stored Navigation rows through a checked ORMLite DAO.
 */
package com.mivolia.sbg.morningnews.dao;

import com.j256.ormlite.dao.Dao;
import com.mivolia.sbg.morningnews.database.DatabaseHelper;
import com.mivolia.sbg.morningnews.model.Navigation;

import java.sql.SQLException;
import java.util.List;

public class NavigationDao {
  Dao<Navigation, Integer> mDao;

  public List<Navigation> getAll() throws SQLException {
    // Rows come back in ascending id order, so the lowest id is the drawer's first item.
    return mDao.queryBuilder().orderBy("id", true).query();
  }

  public void replaceAll(List<Navigation> navigation) throws SQLException {
    // Every existing row is deleted before the new list is inserted. An empty list leaves the
    // table empty.
    mDao.delete(mDao.queryForAll());
    for (Navigation item : navigation) {
      mDao.create(item);
    }
  }
}
