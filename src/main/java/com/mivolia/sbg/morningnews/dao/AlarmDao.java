/*
 * Thin wrapper over an ORMLite runtime-exception DAO for Alarm rows, so database errors surface as
 * unchecked exceptions instead of SQLException.
 */
package com.mivolia.sbg.morningnews.dao;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.mivolia.sbg.morningnews.database.DatabaseHelper;
import com.mivolia.sbg.morningnews.model.Alarm;

import java.util.List;

public class AlarmDao {
  RuntimeExceptionDao<Alarm, Integer> mDao;

  public List<Alarm> getAll() {
    return mDao.queryForAll();
  }

  public void create(Alarm alarm) {
    mDao.create(alarm);
  }

  public void update(Alarm alarm) {
    mDao.update(alarm);
  }

  public void delete(Alarm alarm) {
    mDao.delete(alarm);
  }

  /**
   * Looks the alarm up by id and changes only its ringtone. An unknown id does nothing, and a null
   * ringtone clears the stored value.
   */
  public void updateRingtone(int id, String ringtone) {
    Alarm alarm = mDao.queryForId(id);
    if (alarm != null) {
      alarm.ringtone = ringtone;
      update(alarm);
    }
  }
}
