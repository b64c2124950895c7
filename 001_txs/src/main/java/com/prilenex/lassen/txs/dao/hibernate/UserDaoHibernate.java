/*
 * Stores and finds User entities. On top of the generic DAO it adds a case-insensitive list
 * ordered by username, a save that flushes at once, and the username lookup that loads an account
 * for the security layer.
 */
package com.prilenex.lassen.txs.dao.hibernate;

import com.prilenex.lassen.txs.dao.UserDao;
import com.prilenex.lassen.txs.model.User;

import java.util.List;

import org.acegisecurity.userdetails.UserDetails;
import org.acegisecurity.userdetails.UsernameNotFoundException;

public class UserDaoHibernate extends GenericDaoHibernate<User, Long> implements UserDao {

    public UserDaoHibernate() {
        super(User.class);
    }

    @SuppressWarnings("unchecked")
    public List<User> getUsers() {
        // upper() makes the sort ignore case, so 'bob' comes before 'Carl' instead of after it.
        return getHibernateTemplate().find("from User u order by upper(u.username)");
    }

    /**
     * Flushes at once, so a taken username fails here as a DataIntegrityViolationException.
     */
    public User saveUser(User user) {
        getHibernateTemplate().saveOrUpdate(user);
        getHibernateTemplate().flush();
        return user;
    }

    @SuppressWarnings("unchecked")
    public UserDetails loadUserByUsername(String username) throws UsernameNotFoundException {
        // A name with no match becomes UsernameNotFoundException, as the Acegi loadUserByUsername
        // contract expects. The username column is unique, so at most one row can match.
        List<User> users = getHibernateTemplate().find("from User where username = ?", username);
        if (users.isEmpty()) {
            throw new UsernameNotFoundException("user '" + username + "' not found...");
        }
        return users.get(0);
    }
}
