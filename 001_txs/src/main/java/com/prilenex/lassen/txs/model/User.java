/*
 * Persists a local account in app_user and serves it to Acegi as UserDetails. The username and
 * password come straight from the columns, and the authorities are the roles the user holds. The
 * stored expired, locked and credentials-expired flags are inverted into the "non-expired" and
 * "non-locked" answers that Acegi asks for. Roles are a many-to-many set, joined through user_role
 * and loaded eagerly with the user. The version column gives optimistic locking, so saving a stale
 * copy fails instead of overwriting a newer one.
 */
package com.prilenex.lassen.txs.model;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.Table;
import javax.persistence.Version;

import org.acegisecurity.GrantedAuthority;
import org.acegisecurity.userdetails.UserDetails;

/**
 * A local user account; its roles are its granted authorities.
 */
@Entity
@Table(name = "app_user")
public class User extends BaseObject implements Serializable, UserDetails {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private Long id;

    /**
     * Required and unique. UserDaoHibernate.saveUser flushes at once, so a duplicate name fails
     * when it is saved.
     */
    @Column(nullable = false, length = 255, unique = true)
    private String username;

    private String password;

    @Column(name = "first_name")
    private String firstName;

    @Column(name = "last_name")
    private String lastName;

    private String email;

    /**
     * Null on a new user; Hibernate sets it on insert and raises it on each update.
     */
    @Version
    private Integer version;

    /**
     * These flags are primitives defaulting to false, so a new User is disabled, but not expired
     * or locked, until setEnabled(true) is called.
     */
    @Column(name = "account_enabled")
    private boolean enabled;

    @Column(name = "account_expired")
    private boolean accountExpired;

    @Column(name = "account_locked")
    private boolean accountLocked;

    @Column(name = "credentials_expired")
    private boolean credentialsExpired;

    /**
     * Starts as an empty set, so addRole works on a new user. setRoles replaces the whole set
     * rather than merging into it.
     */
    @ManyToMany(fetch = FetchType.EAGER)
    @JoinTable(name = "user_role", joinColumns = @JoinColumn(name = "user_id"),
        inverseJoinColumns = @JoinColumn(name = "role_id"))
    private Set<Role> roles = new HashSet<Role>();

    public void addRole(Role role) {
        roles.add(role);
    }

    /**
     * Builds a new array from the role set on each call; each Role gives its name as the
     * authority. The order follows the HashSet and is not fixed.
     */
    public GrantedAuthority[] getAuthorities() {
        return roles.toArray(new GrantedAuthority[roles.size()]);
    }

    /**
     * The stored flags are negatives and Acegi asks for positives, so accountExpired true gives
     * false here.
     */
    public boolean isAccountNonExpired() {
        return !accountExpired;
    }

    public boolean isAccountNonLocked() {
        return !accountLocked;
    }

    public boolean isCredentialsNonExpired() {
        return !credentialsExpired;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public Set<Role> getRoles() {
        return roles;
    }

    public void setRoles(Set<Role> roles) {
        this.roles = roles;
    }

    /**
     * Returns only the username, so printing a user never shows the password or other fields.
     */
    public String toString() {
        return username;
    }
}
