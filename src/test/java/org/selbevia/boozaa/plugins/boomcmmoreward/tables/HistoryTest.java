/*
 * Builds an Ebean server over a SQLite file, saves two History entities and reads the history
 * table back as raw rows. The assertions fix how list fields are flattened into single columns.
 */
package org.selbevia.boozaa.plugins.boomcmmoreward.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import com.avaje.ebean.EbeanServer;
import com.avaje.ebean.EbeanServerFactory;
import com.avaje.ebean.SqlRow;
import com.avaje.ebean.config.DataSourceConfig;
import com.avaje.ebean.config.ServerConfig;
import com.avaje.ebean.config.dbplatform.SQLitePlatform;

public class HistoryTest {

	@Test
	public void savesOneRowPerReward() {
		DataSourceConfig ds = new DataSourceConfig();
		ds.setDriver("org.sqlite.JDBC");
		ds.setUrl("jdbc:sqlite:target/BoomcMMOReward.db");
		ds.setUsername("bukkit");
		ds.setPassword("walrus");
		ServerConfig config = new ServerConfig();
		config.setName("BoomcMMOReward");
		config.setDataSourceConfig(ds);
		config.setDatabasePlatform(new SQLitePlatform());
		config.getDatabasePlatform().getDbDdlSyntax().setIdentity("");
		config.addClass(History.class);
		// With both flags set, the factory call below generates and runs DDL for History, so the
		// table exists before any save.
		config.setDdlGenerate(true);
		config.setDdlRun(true);
		EbeanServer db = EbeanServerFactory.create(config);

		History reward = new History();
		reward.setPlayerName("Steve");
		reward.setAmount(Arrays.asList(1.5, 2.0));
		reward.setPerms(Arrays.asList("a.b", "c.d"));
		reward.setGroups(Collections.<String>emptyList());
		reward.setTimespan(42L);
		db.save(reward);
		History other = new History();
		other.setPlayerName("Alex");
		// Only the name is set here, yet a second row is still expected.
		db.save(other);

		List<SqlRow> rows = db.createSqlQuery("select * from history").findList();
		assertEquals(2, rows.size());
		SqlRow row = rows.get(0);
		// The amounts list is expected to be stored as its sum: 1.5 + 2.0 = 3.5.
		assertEquals(3.5, row.getDouble("amount"), 0);
		// Each permission is expected to be written with a leading "|" separator.
		assertEquals("|a.b|c.d", row.getString("perms"));
		// An empty groups list is expected to leave the column null.
		assertNull(row.get("groups"));
		assertEquals(42L, (long) row.getLong("timespan"));
	}
}
