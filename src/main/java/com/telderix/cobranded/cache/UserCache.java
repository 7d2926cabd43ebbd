/*
 * Keeps the signed-in user's details, session id and auth token in memory and mirrors them to a
 * JSON file through the inherited load and save. The constructor restores any saved values. Each
 * setter and clearUser changes one value and then queues an asynchronous save of the whole object.
 */
package com.telderix.cobranded.cache;

import android.content.Context;

import com.telderix.cobranded.BygApplication;
import com.telderix.cobranded.model.signinup.UserItem;

public class UserCache extends JsonFileCache {

  private static final String LOG_TAG = "b";

  private UserItem user;
  private int sessionId;
  private String authToken;

  public UserCache(BygApplication bygApplication) {
    super(bygApplication);
    loadFromFile(bygApplication);
  }

  public void setSessionId(int sessionId) {
    this.sessionId = sessionId;

    saveAsync();
  }

  public void setAuthToken(String authToken) {
    this.authToken = authToken;
    saveAsync();
  }

  public void setName(String name) {
    // Creates an empty user on first use, so a name or gender can be set before any user was
    // loaded.
    if (user == null) {
      user = new UserItem();
    }
    user.mName = name;
    saveAsync();
  }

  public void setGender(int gender) {
    if (user == null) {
      user = new UserItem();
    }
    user.mGender = gender;
    saveAsync();
  }

  @Override
  protected String logTag() {
    return LOG_TAG;
  }

  public void loadFromFile(Context appContext) {
    UserCache loadCache = load(appContext, UserCache.class);
    // A null result means there was no file or the read failed; the current field values are then
    // left as they are.
    if (loadCache != null) {
      this.user = loadCache.user;
      this.authToken = loadCache.authToken;
      this.sessionId = loadCache.sessionId;
    }
  }

  @Override
  protected String fileBaseName() {
    return "user";
  }

  public void clearUser() {
    // Only the user is dropped; the session id and auth token stay and are saved along with it.
    user = null;
    saveAsync();
  }
}
