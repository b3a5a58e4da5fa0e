package br.net.rallazo.Activity.Extra;

import androidx.appcompat.app.AppCompatActivity;

public class MessageActivity extends AppCompatActivity {
}
