/*
 * Loads the system build.prop file once per instance into a Properties table and answers key
 * lookups from it; a missing key gives null.
 */
package com.drareno.hidelauncher.util;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

public class BuildProp {
    private final Properties props;
 
    private BuildProp() throws IOException {
        props = new Properties();
        FileInputStream in = new FileInputStream(new File(Environment
                .getRootDirectory(), "build.prop"));
        try {
            props.load(in);
        } finally {
            in.close();
        }
    }
 
    public static BuildProp load() throws IOException {
        return new BuildProp();
    }
 
    public String getProperty(String s) {
        return props.getProperty(s);
    }
}
