package com.zenlator.app_sdk.entity;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * A name and an age, stored by ObjectBox with the properties of User_ and MyObjectBox.
 */
@Entity
public class User {
    @Id
    private long id;
    private String name;
    private int age;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    @Override
    public String toString() {
        return "User{id=" + id + ", name='" + name + "', age=" + age + "}";
    }
}
